/*
 * Tests the mod's mixins against stub classes: the glyph shadow offset becomes 0.5 instead of the
 * stub's 1.0, and one sign-text submit records two passes. The loader runs in the companion init
 * so that its class transformer is installed before the tested classes load.
 */
package com.dorrevex.client

import com.mojang.blaze3d.font.GlyphInfo
import com.mojang.blaze3d.vertex.PoseStack
import net.fabricmc.loader.StandInLoader
import net.minecraft.client.renderer.blockentity.AbstractSignRenderer
import net.minecraft.util.FormattedCharSequence
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomFontFixTest {
    companion object {
        init {
            StandInLoader.main(arrayOf())
        }
    }

    @Test
    fun shadowOffsetIsHalf() = assertEquals(0.5f, object : GlyphInfo {}.getShadowOffset())

    @Test
    fun glowingSignTextIsTwoPasses() {
        val passes = mutableListOf<List<Number>>()
        AbstractSignRenderer().submitSignText(object : FormattedCharSequence {}, 0xFFFFFF, 0x333333, PoseStack()) { pose, _, _, _, _, _, _, color, _, outline ->
            passes += listOf(pose.depth(), color, outline)
        }
        // The first pass is the outline, at depth 0.02 and with both colours set to the outline
        // colour. The second is the text, at depth 0.05, with no outline.
        assertEquals(listOf(listOf(0.02f, 0x333333, 0x333333), listOf(0.05f, 0xFFFFFF, 0)), passes)
    }
}

// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.util.FormattedCharSequence

/**
 * Has only submitText, so a lambda can stand in for the collector, unlike Minecraft's interface,
 * which declares many submit methods.
 */
fun interface SubmitNodeCollector {
    fun submitText(poseStack: PoseStack, x: Float, y: Float, text: FormattedCharSequence, dropShadow: Boolean, displayMode: Font.DisplayMode, lightCoords: Int, color: Int, backgroundColor: Int, outlineColor: Int)
}

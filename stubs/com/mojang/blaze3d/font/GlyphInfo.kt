// Stand-in for Minecraft's GlyphInfo.
package com.mojang.blaze3d.font

interface GlyphInfo {
    fun getShadowOffset() = 1.0f
}

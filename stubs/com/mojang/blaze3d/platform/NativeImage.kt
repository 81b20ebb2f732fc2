// Stand-in for Minecraft's NativeImage.
package com.mojang.blaze3d.platform

import org.lwjgl.system.MemoryUtil
import org.lwjgl.util.freetype.FT_Face
import org.lwjgl.util.freetype.FreeType

class NativeImage(private val format: Format, val width: Int, val height: Int) {
    enum class Format { LUMINANCE }

    val pointer = MemoryUtil.nmemCalloc(width.toLong() * height, 1)

    fun format() = format

    /**
     * Minecraft throws unless the format has one component, but this stub skips that check.
     */
    fun copyFromFont(face: FT_Face, index: Int): Boolean {
        if (FreeType.FT_Load_Glyph(face, index, FreeType.FT_LOAD_RENDER) != 0) return false
        val buffer = face.glyph()!!.bitmap().buffer(width * height)!!
        MemoryUtil.memCopy(MemoryUtil.memAddress(buffer), pointer, width.toLong() * height)
        return true
    }
}

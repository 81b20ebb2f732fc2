// Stand-in for Minecraft's Font.
package net.minecraft.client.gui

class Font {
    enum class DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}

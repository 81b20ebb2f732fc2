// Stand-in for Minecraft's AbstractSignRenderer.
package net.minecraft.client.renderer.blockentity

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.client.renderer.SubmitNodeCollector
import net.minecraft.util.FormattedCharSequence

class AbstractSignRenderer {
    /**
     * Takes one line and its colours directly, where Minecraft's renderer reads them from the
     * sign's render state.
     */
    fun submitSignText(line: FormattedCharSequence, color: Int, outlineColor: Int, poseStack: PoseStack, collector: SubmitNodeCollector) =
        collector.submitText(poseStack, 0f, 0f, line, false, Font.DisplayMode.POLYGON_OFFSET, 0xF000F0, color, 0, outlineColor)
}

/*
 * Reroutes the text submission inside sign rendering so glowing sign text is drawn differently.
 * Each line's submitText call is wrapped. When the line has no outline colour, it goes through
 * unchanged. Otherwise the single outlined draw is replaced by two plain submissions: an
 * outline-coloured pass, then a fill pass pushed farther along local z. Both use polygon offset
 * and no drop shadow.
 */
package com.dorrevex.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.AbstractSignRenderer;
import net.minecraft.client.renderer.blockentity.state.SignRenderState;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(AbstractSignRenderer.class)
public abstract class AbstractSignRendererMixin<S extends SignRenderState> {

    /**
     * Wraps only the submitText call made from submitSignText, and receives that call's arguments
     * plus the original operation.
     */
    @WrapOperation(
            method = "submitSignText",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/SubmitNodeCollector;submitText(Lcom/mojang/blaze3d/vertex/PoseStack;FFLnet/minecraft/util/FormattedCharSequence;ZLnet/minecraft/client/gui/Font$DisplayMode;IIII)V"))
    private void customfontfix$separateGlowPasses(SubmitNodeCollector collector,
                                                  PoseStack poseStack,
                                                  float x,
                                                  float y,
                                                  FormattedCharSequence line,
                                                  boolean dropShadow,
                                                  Font.DisplayMode displayMode,
                                                  int lightCoords,
                                                  int color,
                                                  int backgroundColor,
                                                  int outlineColor,
                                                  Operation<Void> original) {
        // A zero outline colour means no glow outline, so the original call runs with every
        // argument untouched, including the caller's shadow flag and display mode.
        if (outlineColor == 0) {
            original.call(collector, poseStack, x, y, line, dropShadow, displayMode, lightCoords, color, backgroundColor, outlineColor);
            return;
        }

        // Glowing text: draw the outline and the fill as two separate passes at different depths
        poseStack.pushPose();
        // Each pass is enclosed in its own push/pop. Without that, the second translate would add
        // to the first, giving 0.07 instead of 0.05, and the caller's pose would stay shifted
        // afterwards.
        poseStack.translate(0.0f, 0.0f, 0.02f);
        // Outline pass: the outline colour serves as both text and outline colour, with a zero
        // background.
        collector.submitText(poseStack,
                x,
                y,
                line,
                false,
                Font.DisplayMode.POLYGON_OFFSET,
                lightCoords,
                outlineColor,
                0,
                outlineColor);
        poseStack.popPose();

        poseStack.pushPose();
        // The fill sits 0.03 farther along local z than the outline, because 0.05 minus 0.02 is
        // 0.03.
        poseStack.translate(0.0f, 0.0f, 0.05f);
        // Fill pass: the original text colour with zero outline, so it is submitted as plain text.
        collector.submitText(poseStack,
                x,
                y,
                line,
                false,
                Font.DisplayMode.POLYGON_OFFSET,
                lightCoords,
                color,
                0,
                0);
        poseStack.popPose();
    }
}

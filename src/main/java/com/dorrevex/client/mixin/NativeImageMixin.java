/*
 * Hooks the end of NativeImage.copyFromFont so that glyph bitmaps copied from a FreeType face
 * become strictly binary. The threshold pass runs only if the copy returned true and the image is
 * in luminance format. It then rewrites each byte of the image's native buffer to 0 or 0xFF in
 * place.
 */
package com.dorrevex.client.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import org.lwjgl.system.MemoryUtil;
import org.lwjgl.util.freetype.FT_Face;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NativeImage.class)
public class NativeImageMixin {
    /**
     * Bytes from 0 to 127 become 0, and bytes from 128 to 255 become 0xFF. For example, 127
     * becomes 0 and 128 becomes 255.
     */
    @Unique
    private static final int ALPHA_THRESHOLD = 128;

    @Inject(method = "copyFromFont", at = @At("RETURN"))
    private void customfontfix$thresholdAfterFontCopy(FT_Face face, int index, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValue()) {
            return;
        }
        NativeImage image = (NativeImage) (Object) this;
        // Luminance stores one byte per pixel, which the loop's width times height byte count
        // relies on.
        if (image.format() != NativeImage.Format.LUMINANCE) {
            return;
        }
        customfontfix$applyThresholdLuminance(image);
    }

    // Turns anti-aliased glyph pixels into fully transparent or fully opaque ones
    @Unique
    private static void customfontfix$applyThresholdLuminance(NativeImage image) {
        int width = image.getWidth();
        int height = image.getHeight();

        long pointer = image.getPointer();
        // A zero pointer means there is no native buffer, so nothing is read or written.
        if (pointer == 0L) {
            return;
        }

        // The multiplication is done in long to avoid int overflow for very large images.
        long totalBytes = (long) width * height;
        for (long i = 0L; i < totalBytes; ++i) {
            long address = pointer + i;
            // Masking turns the signed byte into the range 0 to 255, so 0xFF reads as 255 rather
            // than -1 and is not wrongly cleared.
            int intensity = MemoryUtil.memGetByte(address) & 0xFF;
            MemoryUtil.memPutByte(address, (intensity < ALPHA_THRESHOLD) ? (byte) 0 : (byte) 0xFF);
        }
    }

}

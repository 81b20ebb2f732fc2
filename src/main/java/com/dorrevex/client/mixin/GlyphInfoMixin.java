/*
 * Makes every glyph report a fixed shadow offset of 0.5 instead of its default implementation.
 */
package com.dorrevex.client.mixin;

import com.mojang.blaze3d.font.GlyphInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(GlyphInfo.class)
public interface GlyphInfoMixin {
    @Overwrite
    default float getShadowOffset() {
        return 0.5f;
    }
}

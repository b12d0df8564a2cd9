/*
 * A Glide module whose only setting asks decoders to prefer full-colour ARGB_8888 bitmaps;
 * registerComponents adds nothing, so Glide's own components stay in place.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}

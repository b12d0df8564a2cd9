package com.mivorio.dev680179.app792430;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.a_2;

public class GlideConfiguration implements com.bumptech.glide.d.a {

    @Override
    public final void a(f_2 f2) {
        // Selects PREFER_ARGB_8888 so Glide favours full 32-bit colour bitmaps.
        f2.g = a_2.PREFER_ARGB_8888;
    }
}

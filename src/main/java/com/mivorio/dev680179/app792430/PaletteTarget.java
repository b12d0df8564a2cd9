package com.mivorio.dev680179.app792430;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.f.b.a {

    PaletteCallback callback;
    private final int targetHeight;
    private final int targetWidth;

    public PaletteTarget(PaletteCallback callback) {
        this.callback = callback;
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the size check below passes
        // and the original size is requested.
        this.targetWidth = Integer.MIN_VALUE;
        this.targetHeight = Integer.MIN_VALUE;
    }

    @Override
    public final void a(Drawable drawable) {
        super.a(drawable);
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g size) {
        if (!com.bumptech.glide.h.h.a(targetWidth, targetHeight)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + targetWidth + " and height: " + targetHeight + ", either provide dimensions in the constructor or call override()");
        }
        size.a(targetWidth, targetHeight);
    }

    @Override
    public final void a(Exception exception, Drawable drawable) {
        super.a(exception, drawable);
    }

    @Override
    public final void a(Object resource, com.bumptech.glide.f.a.c transition) {
        // The cast is unchecked, so any other resource type throws ClassCastException. With a null
        // callback the result is dropped.
        android.support.v7.d.b palette = (android.support.v7.d.b)resource;
        if (callback != null) {
            callback.onPaletteLoaded(palette);
        }
    }
}

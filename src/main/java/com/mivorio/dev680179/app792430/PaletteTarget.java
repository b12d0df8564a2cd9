/*
 * Receives an image-load result as a Palette and passes it to a callback. Both dimensions are
 * fixed to Glide's original-size marker. As a result, getSize reports a size at once, and the
 * loader never waits on a view layout.
 */
package com.mivorio.dev680179.app792430;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

public final class PaletteTarget extends com.bumptech.glide.request.target.BaseTarget<Object> {

    /**
     * Package-visible and may be null; in that case results are dropped without notice.
     */
    PaletteCallback callback;
    private final int targetHeight;
    private final int targetWidth;

    public PaletteTarget(PaletteCallback callback) {
        this.callback = callback;
        // The size check below passes, and the original size is requested.
        this.targetWidth = com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        this.targetHeight = com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.SizeReadyCallback size) {
        if (!com.bumptech.glide.util.Util.isValidDimensions(targetWidth, targetHeight)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + targetWidth + " and height: " + targetHeight + ", either provide dimensions in the constructor or call override()");
        }
        size.onSizeReady(targetWidth, targetHeight);
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
        super.onLoadFailed(exception, drawable);
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
        // The cast assumes the request was built to produce a Palette. Any other resource type
        // throws ClassCastException here, before the callback is reached.
        Palette palette = (Palette)resource;
        if (callback != null) {
            callback.onPaletteLoaded(palette);
        }
    }
}

/*
 * Receives the Palette that an image load produces.
 */
package com.mivorio.dev680179.app792430;

import android.support.v7.graphics.Palette;

public interface PaletteCallback {
    public void onPaletteLoaded(Palette palette);
}

package com.mivorio.dev680179.app792430;

/**
 * Called by PaletteTarget with the loaded resource.
 */
public interface PaletteCallback {
    public void onPaletteLoaded(android.support.v7.d.b palette);
}

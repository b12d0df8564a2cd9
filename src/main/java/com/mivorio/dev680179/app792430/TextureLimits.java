/*
 * Plain unsynchronized static fields; any code, tests included, may read or overwrite them.
 */
package com.mivorio.dev680179.app792430;

/**
 * The largest bitmap a hardware canvas can draw, recorded by MaxTextureSizeLinearLayout.
 * 0 until recorded.
 */
public final class TextureLimits {
    public static int maxWidth;
    public static int maxHeight;
}

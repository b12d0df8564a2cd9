/*
 * Reads screen size from a Context's resources on every call, so nothing is cached across
 * configuration changes.
 */
package com.mivorio.dev680179.app792430;

import android.content.Context;

final class DeviceUtils {

    /**
     * A tablet's smallest screen width is at least 600dp.
     */
    static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The screen's width in pixels.
     */
    static int getScreenWidth(Context context) {
        // widthPixels follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

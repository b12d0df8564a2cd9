// Plain stand-in for the app's ad service: it shows no ad and only logs each call.
package com.mivorio.dev680179.app792430;

import android.util.Log;

final class AdManager {

    private static final String TAG = "AdManager";

    static void initialize() {
        Log.i(TAG, "initialize: no ad service in this build");
    }

    static void loadContentAd() {
        Log.i(TAG, "loadContentAd: no ad shown");
    }

    static void loadAds() {
        Log.i(TAG, "loadAds: no ad shown");
    }
}

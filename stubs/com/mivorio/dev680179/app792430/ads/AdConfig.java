// Plain stand-in for the ad service's settings: no content ad is configured.
package com.mivorio.dev680179.app792430.ads;

public final class AdConfig {

    public static int contentAdSpec = 0;
}

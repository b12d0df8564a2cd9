/*
 * A single-constant enum; looking up any other name fails.
 */
package com.mivorio.dev680179.app792430;

public final class Playback {

    /**
     * The playback states an audio service broadcast names.
     */
    public enum PlaybackState {
        Paused
    }
}

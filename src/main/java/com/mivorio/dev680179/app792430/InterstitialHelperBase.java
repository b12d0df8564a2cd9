/*
 * Holds static state filled by a broadcast receiver. When a broadcast with the matching action
 * reports the Paused state while waitingForPause is set, the receiver stores the intent's
 * AudioItem extra in lastAudioItem and clears the flag. Other states are ignored.
 */
package com.mivorio.dev680179.app792430;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {

    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();

                if ("".equals(action)) {
                    String playbackStateName = intent.getStringExtra("");

                    // valueOf throws if the extra is missing or names no constant, so the sender
                    // must supply one of the PlaybackState names.
                    Playback.PlaybackState playbackState = Playback.PlaybackState.valueOf(playbackStateName);

                    switch (playbackState) {
                        case Paused:
                            if (waitingForPause)
                            {
                                lastAudioItem = intent.getParcelableExtra("");
                                waitingForPause = false;
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Cleared after the first paused broadcast, so later pauses leave lastAudioItem alone until
     * the flag is set again.
     */
    static boolean waitingForPause = false;
    static AudioItem lastAudioItem = null;

    static AudioServiceReceiver audioReceiver;
}

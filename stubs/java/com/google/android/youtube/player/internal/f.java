// Stand-in for YouTube Android Player API internal interface f, the player's IPlaybackEventsListener (playback callback).
package com.google.android.youtube.player.internal;

import android.os.IInterface;

public interface f extends IInterface {
}

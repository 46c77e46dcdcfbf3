// Stand-in for YouTube Android Player API internal interface h, the player's IPlaylistEventsListener (playlist callback).
package com.google.android.youtube.player.internal;

import android.os.IInterface;

public interface h extends IInterface {
}

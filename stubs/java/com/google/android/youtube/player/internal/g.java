// Stand-in for YouTube Android Player API internal interface g, the player's IPlayerStateChangeListener (player state callback).
package com.google.android.youtube.player.internal;

import android.os.IInterface;

public interface g extends IInterface {
}

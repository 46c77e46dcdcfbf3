// Stand-in for YouTube Android Player API internal interface e, the player's IOnFullscreenListener (full-screen callback).
package com.google.android.youtube.player.internal;

import android.os.IInterface;

public interface e extends IInterface {
}

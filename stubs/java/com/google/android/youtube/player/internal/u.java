// Stand-in for YouTube Android Player API internal interface u, the player's IObjectWrapper (a wrapped view of the remote player).
package com.google.android.youtube.player.internal;

import android.os.IInterface;

public interface u extends IInterface {
}

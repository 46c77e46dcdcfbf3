// Stand-in for Google Play services internal interface zzzm (clearcut log-event callbacks).
package com.google.android.gms.internal;

import android.os.IInterface;

public interface zzzm extends IInterface {
}

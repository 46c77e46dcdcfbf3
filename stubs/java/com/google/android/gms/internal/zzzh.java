// Stand-in for Google Play services internal class zzzh (a clearcut log-event parcelable, carrying its bytes).
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzzh implements Parcelable {

    public static final Parcelable.Creator<zzzh> CREATOR = new Parcelable.Creator<zzzh>() {
        @Override
        public zzzh createFromParcel(Parcel source) {
            return new zzzh(source.createByteArray());
        }

        @Override
        public zzzh[] newArray(int size) {
            return new zzzh[size];
        }
    };

    public final byte[] zzbkO;

    public zzzh(byte[] payload) {
        this.zzbkO = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(zzbkO);
    }
}

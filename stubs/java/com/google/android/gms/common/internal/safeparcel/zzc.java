// Stand-in for Google Play services internal class safeparcel.zzc (SafeParcelWriter): writes the field headers and values
// of a SafeParcelable object to a Parcel.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Writes only boolean, int, float and String fields, while the Play services writer also writes
 * longs, byte arrays, bundles, parcelables and lists; its header layout matches that writer.
 */
public class zzc {

    private static void zzb(Parcel parcel, int id, int size) {
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    private static int zzH(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void zzI(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int zzaV(Parcel parcel) {
        return zzH(parcel, 20293);
    }

    public static void zzJ(Parcel parcel, int start) {
        zzI(parcel, start);
    }

    public static void zza(Parcel parcel, int id, boolean value) {
        zzb(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void zzc(Parcel parcel, int id, int value) {
        zzb(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void zza(Parcel parcel, int id, float value) {
        zzb(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void zza(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                zzb(parcel, id, 0);
            }
            return;
        }
        int start = zzH(parcel, id);
        parcel.writeString(value);
        zzI(parcel, start);
    }
}

// Stand-in for Google Play services internal class safeparcel.zzb (SafeParcelReader): reads the field headers and values
// of a SafeParcelable object from a Parcel.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Reads only boolean, int, float and String fields, while the Play services reader also reads
 * longs, byte arrays, bundles, parcelables and lists; the readers it has check headers and sizes
 * as that reader does.
 */
public class zzb {

    public static class zza extends RuntimeException {

        public zza(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int zzaT(Parcel parcel) {
        return parcel.readInt();
    }

    public static int zzcW(int header) {
        return header & 0xffff;
    }

    public static int zza(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    public static void zzb(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + zza(parcel, header));
    }

    public static int zzaU(Parcel parcel) {
        int header = zzaT(parcel);
        int size = zza(parcel, header);
        int start = parcel.dataPosition();
        if (zzcW(header) != 20293) {
            throw new zza("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new zza("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    private static void zza(Parcel parcel, int header, int expected) {
        int size = zza(parcel, header);
        if (size != expected) {
            throw new zza("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static boolean zzc(Parcel parcel, int header) {
        zza(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static int zzg(Parcel parcel, int header) {
        zza(parcel, header, 4);
        return parcel.readInt();
    }

    public static float zzl(Parcel parcel, int header) {
        zza(parcel, header, 4);
        return parcel.readFloat();
    }

    public static String zzq(Parcel parcel, int header) {
        int size = zza(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }
}

/*
 * Serializes a zzm object into a Parcel and rebuilds it from one, giving each of its seven values
 * a numbered field id from 1 to 7. zza writes the fields and zzb reads them back by id. The two
 * methods must keep the same id-to-value mapping, or values land in the wrong constructor slots.
 */
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzn implements Parcelable.Creator {
    static void zza(zzm source, Parcel out, int flags) {
        // The position taken here is handed to zzJ at the end, so every field write must stay
        // between these two calls.
        int headerStart = zzc.zzaV(out);
        zzc.zzc(out, 1, source.versionCode);
        zzc.zza(out, 2, source.zztH);
        zzc.zza(out, 3, source.zztI);
        zzc.zza(out, 4, source.zztJ, false);
        zzc.zza(out, 5, source.zztK);
        zzc.zza(out, 6, source.zztL);
        zzc.zzc(out, 7, source.zztM);
        zzc.zzJ(out, headerStart);
    }

    public Object createFromParcel(Parcel parcel) {
        return zzb(parcel);
    }

    public Object[] newArray(int size) {
        return zzi(size);
    }

    /**
     * Fields missing from the parcel keep their defaults; for example, a parcel holding only id 1
     * yields false flags, null text, 0.0f and a lastInt of 0.
     */
    public zzm zzb(Parcel parcel) {
        int lastInt = 0;
        int end = zzb.zzaU(parcel);
        String text = null;
        float floatValue = 0.0f;
        boolean thirdFlag = false;
        boolean secondFlag = false;
        boolean firstFlag = false;
        Object obj = null;
        int versionCode = 0;
        Object obj2 = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaT(parcel);
            // Each case id matches the id zza wrote; for example, id 4 (zztJ) becomes text, the
            // fourth constructor argument.
            switch (zzb.zzcW(header)) {
                case 1:
                    versionCode = zzb.zzg(parcel, header);
                    continue;
                case 2:
                    firstFlag = zzb.zzc(parcel, header);
                    continue;
                case 3:
                    secondFlag = zzb.zzc(parcel, header);
                    continue;
                case 4:
                    text = zzb.zzq(parcel, header);
                    continue;
                case 5:
                    thirdFlag = zzb.zzc(parcel, header);
                    continue;
                case 6:
                    floatValue = zzb.zzl(parcel, header);
                    continue;
                case 7:
                    lastInt = zzb.zzg(parcel, header);
                    continue;
                default:
                    zzb.zzb(parcel, header);
                    continue;
            }
        }
        // The loop must stop exactly at end; a position past it throws zzb.zza rather than
        // returning a partly trusted object.
        if (parcel.dataPosition() == end) {
            return new zzm(versionCode, firstFlag, secondFlag, text, thirdFlag, floatValue, lastInt);
        }
        throw new zzb.zza("Overread allowed size end=" + end, parcel);
    }

    /**
     * The array's elements start out null.
     */
    public zzm[] zzi(int size) {
        return new zzm[size];
    }
}

/*
 * Rebuilds an az from a parcel. Headers are read until the end position from b(parcel), and the id
 * from each header selects one of ten locals. Ids 2, 3, 5, 8 and 9 are read as strings with i, ids
 * 4, 6, 7, 10 and 11 are read as ints with d, and any other id is skipped with b.
 */
package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class bb implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.a.b.b(parcel);
        // Each local keeps null or 0 when its id never appears, and a repeated id overwrites the
        // earlier value.
        String string2 = null;
        String string3 = null;
        int int4 = 0;
        String string5 = null;
        int int6 = 0;
        int int7 = 0;
        String string8 = null;
        String string9 = null;
        int int10 = 0;
        int int11 = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.a.b.a(parcel);
            switch (com.google.android.gms.common.internal.a.b.a(header)) {
                case 2:
                    string2 = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                case 3:
                    string3 = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                case 4:
                    int4 = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                case 5:
                    string5 = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                case 6:
                    int6 = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                case 7:
                    int7 = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                case 8:
                    string8 = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                case 9:
                    string9 = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                case 10:
                    int10 = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                case 11:
                    int11 = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.a.b.b(parcel, header);
                    break;
            }
        }
        // q gets the same end value once every header up to it has been handled.
        com.google.android.gms.common.internal.a.b.q(parcel, end);
        // Arguments go in id order, 2 through 11, so a new field needs both a case and a
        // constructor argument in the matching place.
        return new az(string2, string3, int4, string5, int6, int7, string8, string9, int10, int11);
    }

    @Override
    public final Object[] newArray(int i) {
        // Makes an az array of length i with every slot null.
        return new az[i];
    }
}

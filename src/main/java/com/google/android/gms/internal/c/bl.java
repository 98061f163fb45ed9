/*
 * Rebuilds a bk from a parcel. Headers are read until the end from b(parcel), id 3 is read as a
 * list of t through t.CREATOR, and any other id is skipped.
 */
package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class bl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.a.b.b(parcel);
        // Stays null when id 3 is absent, so the new bk then holds a null list rather than an
        // empty one.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.a.b.a(parcel);
            switch (com.google.android.gms.common.internal.a.b.a(header)) {
                case 3:
                    arrayList = com.google.android.gms.common.internal.a.b.c(parcel, header, t.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.a.b.b(parcel, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b.q(parcel, end);
        return new bk(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Makes a bk array of length i with null slots.
        return new bk[i];
    }
}

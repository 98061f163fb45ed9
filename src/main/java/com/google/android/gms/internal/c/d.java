/*
 * Rebuilds a c from a Parcel. It reads up to the end offset given by b.b(parcel), keeps the value
 * whenever the id that b.a(header) returns is 2, and hands any other header to b.b(parcel,
 * header). If id 2 never appears, the c gets 0.
 */
package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class d implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int n) {
        return new c[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.a.b.b(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.a.b.a(parcel);
            switch (com.google.android.gms.common.internal.a.b.a(header)) {
                case 2:
                    value = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.a.b.b(parcel, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b.q(parcel, end);
        return new c(value);
    }
}

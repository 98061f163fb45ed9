/*
 * Rebuilds an a from a parcel by reading headers until the position returned by b(parcel) is
 * reached. The id taken from each header picks the slot: id 2 is read as an int and id 3 as a
 * double. Any other id is skipped, so fields missing from the parcel keep 0 and 0.0.
 */
package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class b implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.a.b.b(parcel);
        int i = 0;
        double d = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.a.b.a(parcel);
            switch (com.google.android.gms.common.internal.a.b.a(header)) {
                case 2:
                    i = com.google.android.gms.common.internal.a.b.d(parcel, header);
                    break;
                case 3:
                    d = com.google.android.gms.common.internal.a.b.h(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.a.b.b(parcel, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b.q(parcel, end);
        // Constructor order is the int and then the double, matching ids 2 and 3.
        return new a(i, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new a[i];
    }
}

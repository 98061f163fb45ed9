package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' context-manager service request parcel (call 13). Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class ao extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<ao> CREATOR = new Parcelable.Creator<ao>() {
        @Override
        public ao createFromParcel(Parcel p) {
            int end = com.google.android.gms.common.internal.a.b.b(p);
            while (p.dataPosition() < end) {
                com.google.android.gms.common.internal.a.b.b(p, com.google.android.gms.common.internal.a.b.a(p));
            }
            com.google.android.gms.common.internal.a.b.q(p, end);
            return new ao();
        }

        @Override
        public ao[] newArray(int size) {
            return new ao[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.google.android.gms.common.internal.a.c.a(dest, com.google.android.gms.common.internal.a.c.a(dest));
    }
}

package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' context-manager list item parcel (elements of bk). Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class t extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<t> CREATOR = new Parcelable.Creator<t>() {
        @Override
        public t createFromParcel(Parcel p) {
            int end = com.google.android.gms.common.internal.a.b.b(p);
            while (p.dataPosition() < end) {
                com.google.android.gms.common.internal.a.b.b(p, com.google.android.gms.common.internal.a.b.a(p));
            }
            com.google.android.gms.common.internal.a.b.q(p, end);
            return new t();
        }

        @Override
        public t[] newArray(int size) {
            return new t[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.google.android.gms.common.internal.a.c.a(dest, com.google.android.gms.common.internal.a.c.a(dest));
    }
}

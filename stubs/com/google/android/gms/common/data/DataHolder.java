package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' DataHolder (a table of result rows). Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class DataHolder extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel p) {
            int end = com.google.android.gms.common.internal.a.b.b(p);
            while (p.dataPosition() < end) {
                com.google.android.gms.common.internal.a.b.b(p, com.google.android.gms.common.internal.a.b.a(p));
            }
            com.google.android.gms.common.internal.a.b.q(p, end);
            return new DataHolder();
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.google.android.gms.common.internal.a.c.a(dest, com.google.android.gms.common.internal.a.c.a(dest));
    }
}

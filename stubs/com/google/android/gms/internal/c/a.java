package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' context-manager value parcel read by {@link b}: an int (id 2) and a double (id 3). */
public final class a extends com.google.android.gms.common.internal.a.a {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<a> CREATOR = new b();
    final int a;
    final double b;

    a(int a, double b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.a.c.a(dest);
        com.google.android.gms.common.internal.a.c.a(dest, 2, a);
        com.google.android.gms.common.internal.a.c.a(dest, 3, b);
        com.google.android.gms.common.internal.a.c.a(dest, start);
    }
}

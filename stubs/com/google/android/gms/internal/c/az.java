package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' context-manager value parcel read by {@link bb}: fields with ids 2 to 11. */
public final class az extends com.google.android.gms.common.internal.a.a {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<az> CREATOR = new bb();
    final String a;
    final String b;
    final int c;
    final String d;
    final int e;
    final int f;
    final String g;
    final String h;
    final int i;
    final int j;

    az(String a, String b, int c, String d, int e, int f, String g, String h, int i, int j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.a.c.a(dest);
        com.google.android.gms.common.internal.a.c.a(dest, 2, a, false);
        com.google.android.gms.common.internal.a.c.a(dest, 3, b, false);
        com.google.android.gms.common.internal.a.c.a(dest, 4, c);
        com.google.android.gms.common.internal.a.c.a(dest, 5, d, false);
        com.google.android.gms.common.internal.a.c.a(dest, 6, e);
        com.google.android.gms.common.internal.a.c.a(dest, 7, f);
        com.google.android.gms.common.internal.a.c.a(dest, 8, g, false);
        com.google.android.gms.common.internal.a.c.a(dest, 9, h, false);
        com.google.android.gms.common.internal.a.c.a(dest, 10, i);
        com.google.android.gms.common.internal.a.c.a(dest, 11, j);
        com.google.android.gms.common.internal.a.c.a(dest, start);
    }
}

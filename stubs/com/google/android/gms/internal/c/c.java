package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' context-manager value parcel read by {@link d}: one int (id 2). */
public final class c extends com.google.android.gms.common.internal.a.a {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<c> CREATOR = new d();
    final int a;

    c(int a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.a.c.a(dest);
        com.google.android.gms.common.internal.a.c.a(dest, 2, a);
        com.google.android.gms.common.internal.a.c.a(dest, start);
    }
}

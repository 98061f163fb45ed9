package com.google.android.gms.common.internal.a;

import android.os.Parcelable;

/** Stand-in for Play services' SafeParcelable base: a Parcelable written in the SafeParcel form (see {@link c}). */
public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

package com.google.android.gms.internal.c;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' parcel helpers for Binder calls (typed objects and binders). */
final class ba {
    private ba() {
    }

    /** Reads a typed object written by {@link #a(Parcel, Parcelable)}, or null. */
    static <T> T a(Parcel p, Parcelable.Creator<T> creator) {
        return p.readTypedObject(creator);
    }

    static void a(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static void a(Parcel p, Parcelable value) {
        p.writeTypedObject(value, 0);
    }
}

package com.google.android.gms.common.internal.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/** Stand-in for Play services' SafeParcelable base: a Parcelable written in the SafeParcel form (see {@link c}). */
public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes an empty SafeParcel object: the form of the parcels whose contents are not known. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        c.a(dest, c.a(dest));
    }

    /** Creator for a parcel whose contents are not known: skips every field of the object and makes a new one. */
    protected static <T> Parcelable.Creator<T> emptyCreator(final Supplier<T> make, final IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel p) {
                int end = b.b(p);
                while (p.dataPosition() < end) {
                    b.b(p, b.a(p));
                }
                b.q(p, end);
                return make.get();
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}

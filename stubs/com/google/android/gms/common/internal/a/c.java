package com.google.android.gms.common.internal.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for Play services' SafeParcel writer. Form used by this stand-in and its reader {@link b}:
 * an object is an int body length followed by its fields; a field is an int field id, an int payload
 * length and the payload (as Parcel writes it). Absent values are left out or written with length 0.
 */
public final class c {
    private c() {
    }

    /** Starts an object; returns the start of its body for {@link #a(Parcel, int)}. */
    public static int a(Parcel p) {
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Finishes the object or field whose body began at {@code start}: fills in its length. */
    public static void a(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static int field(Parcel p, int id) {
        p.writeInt(id);
        return a(p);
    }

    public static void a(Parcel p, int id, int value) {
        int start = field(p, id);
        p.writeInt(value);
        a(p, start);
    }

    public static void a(Parcel p, int id, double value) {
        int start = field(p, id);
        p.writeDouble(value);
        a(p, start);
    }

    public static void a(Parcel p, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        int start = field(p, id);
        if (value != null) {
            p.writeString(value);
        }
        a(p, start);
    }

    /** A list of Parcelables; a null list is left out unless {@code writeNull}. */
    public static <T extends Parcelable> void c(Parcel p, int id, List<T> list, boolean writeNull) {
        if (list == null && !writeNull) {
            return;
        }
        int start = field(p, id);
        if (list != null) {
            p.writeTypedList(list);
        }
        a(p, start);
    }
}

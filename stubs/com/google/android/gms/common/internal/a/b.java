package com.google.android.gms.common.internal.a;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Stand-in for Play services' SafeParcel reader; reads the form {@link c} writes. */
public final class b {
    private b() {
    }

    /** Reads an object's header; returns the position where its body ends. */
    public static int b(Parcel p) {
        int length = p.readInt();
        return p.dataPosition() + length;
    }

    /** Reads a field header. */
    public static int a(Parcel p) {
        return p.readInt();
    }

    /** The field id in a header. */
    public static int a(int header) {
        // The whole header is the id here, while Play services' reader takes only its low 16 bits.
        return header;
    }

    /** Reads the payload length; returns where the payload ends. */
    private static int end(Parcel p) {
        int length = p.readInt();
        return p.dataPosition() + length;
    }

    /** Skips a field. */
    public static void b(Parcel p, int header) {
        p.setDataPosition(end(p));
    }

    public static int d(Parcel p, int header) {
        int end = end(p);
        int value = p.readInt();
        p.setDataPosition(end);
        return value;
    }

    public static double h(Parcel p, int header) {
        int end = end(p);
        double value = p.readDouble();
        p.setDataPosition(end);
        return value;
    }

    public static String i(Parcel p, int header) {
        int end = end(p);
        String value = p.dataPosition() == end ? null : p.readString();
        p.setDataPosition(end);
        return value;
    }

    public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
        int end = end(p);
        ArrayList<T> value = p.dataPosition() == end ? null : p.createTypedArrayList(creator);
        p.setDataPosition(end);
        return value;
    }

    /** Checks that reading an object stopped exactly at its end. */
    public static void q(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new BadParcelableException("SafeParcel object read to " + p.dataPosition() + ", expected end " + end);
        }
    }
}

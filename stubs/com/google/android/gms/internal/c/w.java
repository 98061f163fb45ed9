package com.google.android.gms.internal.c;

/** Stand-in for Play services' context-manager API holder: {@link #a} names the API an API call runs on. */
public final class w {
    public static final Object a = new Object();

    private w() {
    }
}

package com.google.android.gms.common.internal;

import java.util.Arrays;

/** Stand-in for Play services' object helpers: hash of several values. */
public final class ac {
    private ac() {
    }

    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }
}

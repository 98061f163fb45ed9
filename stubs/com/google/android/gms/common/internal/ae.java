package com.google.android.gms.common.internal;

/** Stand-in for Play services' argument checks: a name must be non-empty. */
public final class ae {
    private ae() {
    }

    public static String a(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}

package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' enum check cc.a (ce field 22, a repeated enum). Like the checks the
 * files do show (da.a, db.a, dc.a), it returns a valid value and throws IllegalArgumentException
 * for any other, which the caller turns into an unknown field. The valid range is not in the
 * files: taken as 0..22, the plainest choice the caller implies (the range of ce's own enum field
 * 1).
 */
public final class cc {
    private cc() {
    }

    public static int a(int value) {
        if (value < 0 || value > 22) {
            throw new IllegalArgumentException(value + " is not a valid enum value");
        }
        return value;
    }
}

package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' enum check bt.a (cx field 2). Like the checks the files do show
 * (da.a, db.a, dc.a), it returns a valid value and throws IllegalArgumentException for any other,
 * which the caller turns into an unknown field. The valid range is not in the files: taken as
 * 0..3, the plainest choice the caller implies (the range of cx's other enum field 1).
 */
public final class bt {
    private bt() {
    }

    public static int a(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException(value + " is not a valid enum value");
        }
        return value;
    }
}

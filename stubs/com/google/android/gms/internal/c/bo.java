package com.google.android.gms.internal.c;

/** Stand-in for the switch map bm uses: method number - 1 (ex.g order) to bm's case number. */
final class bo {
    static final int[] a = {6, 7, 3, 1, 2, 4, 5};

    private bo() {
    }
}

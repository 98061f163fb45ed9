package com.google.android.gms.internal.c;

import com.google.protobuf.nano.InternalNano;

/**
 * Stand-in for Play services' nano helpers (the role of protobuf-javanano's InternalNano), written
 * from its callers in this package over that served class. For arrays, null and empty compare
 * equal, null elements are skipped, and hash alike.
 */
public final class iu {
    /** Lock for the messages' lazily created shared empty arrays. */
    public static final Object b = InternalNano.LAZY_INIT_LOCK;

    private iu() {
    }

    public static boolean a(Object[] first, Object[] second) {
        return InternalNano.equals(first, second);
    }

    public static boolean a(int[] first, int[] second) {
        return InternalNano.equals(first, second);
    }

    public static int a(Object[] values) {
        return InternalNano.hashCode(values);
    }

    public static int a(int[] values) {
        return InternalNano.hashCode(values);
    }
}

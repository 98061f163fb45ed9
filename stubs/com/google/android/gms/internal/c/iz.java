package com.google.android.gms.internal.c;

import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for Play services' nano wire-format helpers (the role of protobuf-javanano's
 * WireFormatNano), written from its callers in this package over that served class.
 */
public final class iz {
    public static final int[] a = WireFormatNano.EMPTY_INT_ARRAY;
    public static final String[] b = WireFormatNano.EMPTY_STRING_ARRAY;

    private iz() {
    }

    /**
     * Counts the records with {@code tag} that follow in a row, the current one (its tag already
     * read) included, and rewinds to where it started.
     */
    public static int a(in input, int tag) {
        try {
            return WireFormatNano.getRepeatedFieldArrayLength(input.nano(), tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

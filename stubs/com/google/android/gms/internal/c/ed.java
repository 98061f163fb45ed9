package com.google.android.gms.internal.c;

import java.io.IOException;

/** Stand-in for Play services' bundled protobuf-lite CodedOutputStream: size of a tagged lite message. */
public final class ed {
    private ed() {
    }

    /** Size of field {@code field} holding {@code message}: tag, length varint and message bytes. */
    public static int c(int field, ex<?, ?> message) {
        // Throws here unless getSerializedSize is overridden, unlike protobuf-lite.
        int length = message.getSerializedSize();
        return varintSize(field << 3) + varintSize(length) + length;
    }

    private static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Stand-in for OutOfSpaceException: a write ran past the end of its buffer. */
    public static class c extends IOException {
        public c(String message) {
            super(message);
        }
    }
}

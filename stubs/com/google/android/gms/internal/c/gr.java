package com.google.android.gms.internal.c;

/** Stand-in for Play services' bundled protobuf-lite Parser: parses a lite message from its bytes. */
public interface gr<T> {
    T parseFrom(byte[] data);
}

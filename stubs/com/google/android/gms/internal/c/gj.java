package com.google.android.gms.internal.c;

/** Stand-in for Play services' bundled protobuf-lite MessageLiteOrBuilder marker. */
public interface gj {
}

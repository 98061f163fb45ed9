package com.google.android.gms.internal.c;

/** Stand-in for Play services' bundled protobuf-lite list Converter; no member is called. */
public interface fe<F, T> {
}

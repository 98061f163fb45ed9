package com.google.android.gms.internal.c;

/** Stand-in for Play services' bundled protobuf-lite EnumLiteMap (number to enum value). */
public interface fc<T> {
}

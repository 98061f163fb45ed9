package com.google.android.gms.internal.c;

/** Stand-in for Play services' bundled protobuf-lite EnumLite: an enum with a wire number. */
public interface fb {
    int a();
}

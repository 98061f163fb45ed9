package com.google.android.gms.internal.c;

import java.util.List;

/** Stand-in for Play services' bundled protobuf-lite IntList: a list of ints that can be frozen. */
public interface fd extends List<Integer> {
    /** Whether the list may be changed. */
    boolean a();

    /** A changeable copy with room for {@code capacity} values. */
    fd b(int capacity);

    /** Appends a value. */
    void d(int value);
}

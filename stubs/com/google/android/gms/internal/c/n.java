package com.google.android.gms.internal.c;

/** Stand-in for Play services' context-manager result holding a Status and an {@link e}. */
public interface n extends com.google.android.gms.common.api.k {
    e a();
}

package com.google.android.gms.a.a;

/** Stand-in for Play services' context-manager result with a payload; its Status comes through {@code k.b()}. */
public interface c extends com.google.android.gms.common.api.k {
}

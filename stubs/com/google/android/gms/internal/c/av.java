package com.google.android.gms.internal.c;

/** Stand-in for Play services' context-manager client implementation; used only as a type here. */
final class av {
    private av() {
    }
}

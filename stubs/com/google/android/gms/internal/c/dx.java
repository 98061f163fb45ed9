package com.google.android.gms.internal.c;

/** Stand-in for Play services' context-manager account cache; used only as a type here. */
final class dx {
    private dx() {
    }
}

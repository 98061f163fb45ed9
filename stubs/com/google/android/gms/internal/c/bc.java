package com.google.android.gms.internal.c;

/** Stand-in for Play services' context-manager API implementation; used only as a type here. */
final class bc {
    private bc() {
    }
}

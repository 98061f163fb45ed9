package com.google.android.gms.internal.c;

/** Stand-in for bm.b's protobuf-lite value map; no member is called. */
final class bp implements fc<bm.b> {
    bp() {
    }
}

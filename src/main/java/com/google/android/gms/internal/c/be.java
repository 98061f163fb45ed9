/*
 * Result pairing an ak payload with a Status, both set at construction; b returns the status, and
 * the payload is kept in field a.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

final class be implements com.google.android.gms.a.a.c {
    private final ak a;
    private final Status b;

    be(bc contextManagerApi, ak payload, Status status) {
        this.a = payload;
        this.b = status;
    }

    @Override
    public final Status b() {
        return this.b;
    }
}

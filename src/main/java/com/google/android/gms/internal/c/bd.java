/*
 * Result holding a Status and an e, both fixed at construction; b returns the status and a returns
 * the e.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

final class bd implements n {
    private final Status a;
    private final e b;

    bd(bc gmsClient, Status status, e result) {
        this.a = status;
        this.b = result;
    }

    @Override
    public final Status b() {
        return this.a;
    }

    @Override
    public final e a() {
        return this.b;
    }
}

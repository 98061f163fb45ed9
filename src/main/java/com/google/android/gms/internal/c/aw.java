/*
 * Holds one Status, fixed at construction; b returns it and a always returns null.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

final class aw implements n {
    private final Status a;

    aw(av gmsClient, Status status) {
        this.a = status;
    }

    @Override
    public final Status b() {
        return this.a;
    }

    @Override
    public final e a() {
        return null;
    }
}

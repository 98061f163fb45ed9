/*
 * Abstract base that passes w.a and the given client to its superclass; c builds the result from a
 * Status by returning that same Status.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

public abstract class ax extends com.google.android.gms.common.api.internal.c.a {
    public ax(com.google.android.gms.common.api.f apiClient) {
        super(w.a, apiClient);
    }

    @Override
    public com.google.android.gms.common.api.k c(Status status) {
        return status;
    }
}

package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' API-call implementation holder. */
public final class c {
    private c() {
    }

    /** Stand-in for an API call on one API and client; {@link #c(Status)} makes its result for a failure. */
    public abstract static class a {
        private final Object api;
        private final com.google.android.gms.common.api.f client;

        protected a(Object api, com.google.android.gms.common.api.f client) {
            this.api = api;
            this.client = client;
        }

        protected abstract com.google.android.gms.common.api.k c(Status status);
    }
}

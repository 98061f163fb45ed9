/*
 * Wraps one name string, passed through ae.a when built, and compares by it alone: equals uses
 * TextUtils.equals on the names and hashCode hashes just that name, while toString returns fixed
 * text. A static instance is built from a fixed marker name.
 */
package com.google.android.gms.internal.c;

import android.text.TextUtils;

public final class cw {
    private static final cw a = new cw("@@ContextManagerNullAccount@@");
    private static dx b = null;
    private final String c;

    public cw(String name) {
        this.c = com.google.android.gms.common.internal.ae.a(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof cw)) {
            return false;
        }
        return TextUtils.equals(this.c, ((cw) other).c);
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.ac.a(new Object[]{this.c});
    }

    // The account name is never exposed in the string form.
    @Override
    public final String toString() {
        return "#account#";
    }
}

/*
 * Parcelable wrapper around a list of t, written under field id 3 and read back by bl.
 */
package com.google.android.gms.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class bk extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<bk> CREATOR = new bl();
    private ArrayList<t> a;

    /**
     * Leaves the list null.
     */
    public bk() {
    }

    bk(ArrayList<t> items) {
        this.a = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.a.c.a(dest);
        com.google.android.gms.common.internal.a.c.c(dest, 3, this.a, false);
        // Pairs with the a(dest) call above by passing back the start position it returned.
        com.google.android.gms.common.internal.a.c.a(dest, start);
    }
}

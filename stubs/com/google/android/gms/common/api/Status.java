/*
 * Keeps only the status code. The library's Status also carries a message and a pending intent,
 * which this stub neither stores nor parcels.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' Status: a result code, parcelled as SafeParcel field 1. */
public final class Status extends com.google.android.gms.common.internal.a.a implements k {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel p) {
            int end = com.google.android.gms.common.internal.a.b.b(p);
            int code = 0;
            while (p.dataPosition() < end) {
                int header = com.google.android.gms.common.internal.a.b.a(p);
                if (com.google.android.gms.common.internal.a.b.a(header) == 1) {
                    code = com.google.android.gms.common.internal.a.b.d(p, header);
                } else {
                    com.google.android.gms.common.internal.a.b.b(p, header);
                }
            }
            com.google.android.gms.common.internal.a.b.q(p, end);
            return new Status(code);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }

    @Override
    public Status b() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.a.c.a(dest);
        com.google.android.gms.common.internal.a.c.a(dest, 1, code);
        com.google.android.gms.common.internal.a.c.a(dest, start);
    }
}

/*
 * Sending side of bi. Each call writes its arguments into a parcel from a() and passes it to a
 * with a fixed code: 13 for the ao overload and 15 for the k overload.
 */
package com.google.android.gms.internal.c;

import android.os.IBinder;
import android.os.Parcel;

public final class bj extends l implements bi {
    bj(IBinder binder) {
        super(binder, "com.google.android.gms.contextmanager.internal.IContextManagerService");
    }

    @Override
    public final void a(bg callback, String tag, String packageName, String fenceKey, ao pi) {
        Parcel parcel = a();
        // Write order is callback, tag, packageName, fenceKey and then pi, and it must match the
        // order in which the receiver reads.
        ba.a(parcel, callback);
        parcel.writeString(tag);
        parcel.writeString(packageName);
        parcel.writeString(fenceKey);
        ba.a(parcel, pi);
        a(13, parcel);
    }

    @Override
    public final void a(bg callback, String tag, String packageName, String fenceKey, k pi) {
        Parcel parcel = a();
        ba.a(parcel, callback);
        parcel.writeString(tag);
        parcel.writeString(packageName);
        parcel.writeString(fenceKey);
        ba.a(parcel, pi);
        a(15, parcel);
    }
}

package com.google.android.gms.internal.c;

import android.os.Parcelable;

/** Stand-in for Play services' context-manager service request parcel (call 13). Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class ao extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<ao> CREATOR = emptyCreator(ao::new, ao[]::new);
}

package com.google.android.gms.internal.c;

import android.os.Parcelable;

/** Stand-in for Play services' context-manager result parcel carried by transaction 6 and n results. Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class e extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<e> CREATOR = emptyCreator(e::new, e[]::new);
}

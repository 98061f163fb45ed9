package com.google.android.gms.internal.c;

import android.os.Parcelable;

/** Stand-in for Play services' context-manager result parcel carried by transaction 8. Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class ai extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<ai> CREATOR = emptyCreator(ai::new, ai[]::new);
}

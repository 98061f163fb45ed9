package com.google.android.gms.internal.c;

import android.os.Parcelable;

/** Stand-in for Play services' context-manager list item parcel (elements of bk). Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class t extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<t> CREATOR = emptyCreator(t::new, t[]::new);
}

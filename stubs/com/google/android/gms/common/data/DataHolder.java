package com.google.android.gms.common.data;

import android.os.Parcelable;

/** Stand-in for Play services' DataHolder (a table of result rows). Its contents are not known, so it parcels as an empty SafeParcel object. */
public final class DataHolder extends com.google.android.gms.common.internal.a.a {
    public static final Parcelable.Creator<DataHolder> CREATOR = emptyCreator(DataHolder::new, DataHolder[]::new);
}

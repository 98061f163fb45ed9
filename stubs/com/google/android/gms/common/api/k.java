package com.google.android.gms.common.api;

/** Stand-in for Play services' Result: an API call's outcome with its Status. */
public interface k {
    Status b();
}

package com.google.android.gms.common.api;

/** Stand-in for Play services' API client that an API call runs on; no member is called. */
public class f {
}

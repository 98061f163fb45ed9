package com.google.android.gms.internal.c;

/** Stand-in for Play services' nano message bz (ce field 11); its fields are not known (see iq.Fieldless). */
public final class bz extends iq.Fieldless<bz> {
}

package com.google.android.gms.internal.c;

/** Stand-in for Play services' nano message by (ce field 10); its fields are not known (see iq.Fieldless). */
public final class by extends iq.Fieldless<by> {
}

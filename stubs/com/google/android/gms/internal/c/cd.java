package com.google.android.gms.internal.c;

/** Stand-in for Play services' nano message cd, which da, db and dc declare extensions on; its fields are not known (see iq.Fieldless). */
public final class cd extends iq.Fieldless<cd> {
}

package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' nano message base (the role of protobuf-javanano's MessageNano),
 * written from its callers in this package. a() sizes, a(io) writes, a(in) merges.
 */
public abstract class iw {
    /** Serialized size cached by {@link io} when it sizes this message as a field; -1 = not known. */
    protected volatile int l = -1;

    /** Size of what {@link #a(io)} writes; the base has nothing to write. */
    protected int a() {
        return 0;
    }

    public void a(io output) throws ed.c, ip {
    }

    public abstract iw a(in input);
}

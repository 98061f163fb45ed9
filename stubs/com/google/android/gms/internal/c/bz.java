package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' nano message bz (ce field 11). The files show only that it is a message
 * made with new bz() and merged, sized, written and compared like its siblings; its fields are not
 * known. Plainest form taken: a message with no fields of its own, so everything it receives is
 * kept as unknown fields and written back unchanged, and two are equal when those are.
 */
public final class bz extends iq<bz> {
    public bz() {
        l = -1;
    }

    @Override
    public final iw a(in input) {
        while (true) {
            int tag = input.a();
            if (tag == 0 || !a(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof bz)) {
            return false;
        }
        UnknownFields other = ((bz) o).k;
        if (k != null && !k.b()) {
            return k.equals(other);
        }
        return other == null || other.b();
    }

    @Override
    public final int hashCode() {
        return (getClass().getName().hashCode() + 527) * 31 + (k != null && !k.b() ? k.hashCode() : 0);
    }
}

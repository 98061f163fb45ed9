package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' nano message by (ce field 10). The files show only that it is a message
 * made with new by() and merged, sized, written and compared like its siblings; its fields are not
 * known. Plainest form taken: a message with no fields of its own, so everything it receives is
 * kept as unknown fields and written back unchanged, and two are equal when those are.
 */
public final class by extends iq<by> {
    public by() {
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
        if (!(o instanceof by)) {
            return false;
        }
        UnknownFields other = ((by) o).k;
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

/*
 * Holds an enum-like int in field 1, limited to 0 through 2 when parsed, and a string in field 2,
 * with read, size, write, equals and hashCode methods over both plus the inherited part. A zero
 * int and a null or empty string are treated as unset and are neither sized nor written.
 */
package com.google.android.gms.internal.c;

public final class ch extends iq<ch> {
    private int a = 0;
    private String b = "";

    public ch() {
        l = -1;
    }

    /**
     * Tag 8 is field 1 and tag 18 is field 2; other tags go to the inherited handler, which can
     * end parsing by returning false.
     */
    private final ch b(in input) {
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    continue;
                }
                b = input.b();
                continue;
            }
            // Saved so an out-of-range value can be rewound and read again by a(input, tag).
            int position = input.i();
            try {
                int value = input.d();
                // Accepts 0, 1 or 2; a 3, for example, throws and leaves a at its previous value.
                if (value < 0 || value > 2) {
                    throw new IllegalArgumentException(new StringBuilder(43).append(value)
                            .append(" is not a valid enum TriggerType").toString());
                }
                this.a = value;
            } catch (IllegalArgumentException e) {
                // out-of-range value is kept as an unknown field
                input.e(position);
                a(input, tag);
            }
        }
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        return b != null && !b.equals("") ? size + io.b(2, b) : size;
    }

    @Override
    public final iw a(in input) {
        return b(input);
    }

    @Override
    public final void a(io output) throws ed.c, ip {
        if (a != 0) {
            output.a(1, a);
        }
        if (b != null && !b.equals("")) {
            output.a(2, b);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ch)) {
            return false;
        }
        ch other = (ch) o;
        if (a != other.a) {
            return false;
        }
        if (b == null) {
            if (other.b != null) {
                return false;
            }
        } else if (!b.equals(other.b)) {
            return false;
        }
        // A k whose b() is true counts as null, matching the 0 that hashCode adds for it.
        if (k != null && !k.b()) {
            return k.equals(other.k);
        }
        return other.k == null || other.k.b();
    }

    @Override
    public final int hashCode() {
        return (((getClass().getName().hashCode() + 527) * 31 + a) * 31 + (b == null ? 0 : b.hashCode())) * 31
                + (k != null && !k.b() ? k.hashCode() : 0);
    }
}

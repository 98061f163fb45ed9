/*
 * Holds a message of two long fields (1, 2), one int (3) and two strings (4, 5), with matching
 * read, size, write, equals and hashCode methods. Zero longs and ints and null or empty strings
 * count as unset: they are neither sized nor written, so a default instance adds nothing beyond
 * the inherited part.
 */
package com.google.android.gms.internal.c;

public final class cf extends iq<cf> {
    private long b = 0L;
    private long c = 0L;
    public int a = 0;
    private String d = "";
    private String e = "";

    public cf() {
        k = null;
        l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (b != 0L) {
            size += io.b(1, b);
        }
        if (c != 0L) {
            size += io.b(2, c);
        }
        if (this.a != 0) {
            size += io.b(3, this.a);
        }
        // Strings are sized only when non-null and non-empty, the same test the write method uses.
        if (d != null && !d.equals("")) {
            size += io.b(4, d);
        }
        return e != null && !e.equals("") ? size + io.b(5, e) : size;
    }

    /**
     * Nested tests route tag 8 to field 1, 16 to field 2, 24 to field 3, 34 to field 4 and 42 to
     * field 5; any other tag goes to the inherited handler, and either a false result there or tag
     * 0 returns this.
     */
    @Override
    public final iw a(in input) {
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (!super.a(input, tag)) {
                                    return this;
                                }
                                continue;
                            }
                            e = input.b();
                            continue;
                        }
                        d = input.b();
                        continue;
                    }
                    this.a = input.d();
                    continue;
                }
                c = input.e();
                continue;
            }
            // Only tag 8 falls through to here; the loop then reads the next tag.
            b = input.e();
        }
    }

    @Override
    public final void a(io output) throws ed.c, ip {
        if (b != 0L) {
            output.a(1, b);
        }
        if (c != 0L) {
            output.a(2, c);
        }
        if (a != 0) {
            output.a(3, a);
        }
        if (d != null && !d.equals("")) {
            output.a(4, d);
        }
        if (e != null && !e.equals("")) {
            output.a(5, e);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cf)) {
            return false;
        }
        cf other = (cf) o;
        if (b != other.b) {
            return false;
        }
        if (c != other.c) {
            return false;
        }
        if (a != other.a) {
            return false;
        }
        if (d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!d.equals(other.d)) {
            return false;
        }
        if (e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!e.equals(other.e)) {
            return false;
        }
        // A k whose b() is true counts as null on either side, matching the 0 that hashCode adds
        // for it.
        if (k != null && !k.b()) {
            return k.equals(other.k);
        }
        return other.k == null || other.k.b();
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int as b ^ (b >>> 32), mixing its high and low halves; for
        // example, 1L << 32 becomes 1.
        return ((((((getClass().getName().hashCode() + 527) * 31 + (int) (b ^ b >>> 32)) * 31 + (int) (c ^ c >>> 32))
                * 31 + a) * 31 + (d == null ? 0 : d.hashCode())) * 31 + (e == null ? 0 : e.hashCode())) * 31
                + (k != null && !k.b() ? k.hashCode() : 0);
    }
}

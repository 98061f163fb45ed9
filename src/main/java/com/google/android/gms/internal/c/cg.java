/*
 * Holds six int fields numbered 1 to 6, and reads, sizes, writes, compares and hashes them in that
 * order along with the inherited part. Each field is stored exactly as read, with no range check,
 * and a zero value is treated as unset, so it is neither sized nor written.
 */
package com.google.android.gms.internal.c;

public final class cg extends iq<cg> {
    private int a = 0;
    private int b = 0;
    private int c = 0;
    private int d = 0;
    private int e = 0;
    private int f = 0;

    public cg() {
        l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (b != 0) {
            size += io.b(2, b);
        }
        if (c != 0) {
            size += io.b(3, c);
        }
        if (d != 0) {
            size += io.b(4, d);
        }
        if (e != 0) {
            size += io.b(5, e);
        }
        return f != 0 ? size + io.b(6, f) : size;
    }

    /**
     * Tags are the field number times eight, 8 through 48, and all are read with input.d(); any
     * other tag goes to the inherited handler, and either a false result there or tag 0 ends
     * parsing with this.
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
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (!super.a(input, tag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                f = input.d();
                                continue;
                            }
                            e = input.d();
                            continue;
                        }
                        d = input.d();
                        continue;
                    }
                    c = input.d();
                    continue;
                }
                b = input.d();
                continue;
            }
            // Only tag 8 falls through to here, setting field 1.
            this.a = input.d();
        }
    }

    @Override
    public final void a(io output) throws ed.c, ip {
        if (a != 0) {
            output.a(1, a);
        }
        if (b != 0) {
            output.a(2, b);
        }
        if (c != 0) {
            output.a(3, c);
        }
        if (d != 0) {
            output.a(4, d);
        }
        if (e != 0) {
            output.a(5, e);
        }
        if (f != 0) {
            output.a(6, f);
        }
        // The inherited part is written after all six fields.
        super.a(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cg)) {
            return false;
        }
        cg other = (cg) o;
        if (a != other.a) {
            return false;
        }
        if (b != other.b) {
            return false;
        }
        if (c != other.c) {
            return false;
        }
        if (d != other.d) {
            return false;
        }
        if (e != other.e) {
            return false;
        }
        if (f != other.f) {
            return false;
        }
        // A k whose b() is true is treated like null, and hashCode adds 0 for it too, so the two
        // agree.
        if (k != null && !k.b()) {
            return k.equals(other.k);
        }
        return other.k == null || other.k.b();
    }

    @Override
    public final int hashCode() {
        // Seeds from the class name hash plus 527 and folds in a through f, then k, multiplying by
        // 31 at each step.
        return (((((((getClass().getName().hashCode() + 527) * 31 + a) * 31 + b) * 31 + c) * 31 + d) * 31 + e) * 31 + f)
                * 31 + (k != null && !k.b() ? k.hashCode() : 0);
    }
}

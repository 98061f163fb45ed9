/*
 * Holds an int at field 1 limited to 0 through 3, a long at field 2, a float at field 3 and an int
 * at field 4, all private and defaulting to zero. Size, write and parse follow the same field
 * order and the same default tests. equals and hashCode compare the float by its bit pattern
 * rather than with ==.
 */
package com.google.android.gms.internal.c;

public final class cy extends iq<cy> {
    private int a = 0;
    private long b = 0L;
    private float c = 0.0f;
    private int d = 0;

    public cy() {
        this.l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (this.b != 0) {
            size += io.b(2, this.b);
        }
        // Comparing bits means -0.0f differs from 0.0f and is written, while NaN equals itself.
        // The added 4 is the fixed four-byte payload a float takes.
        if (Float.floatToIntBits(this.c) != Float.floatToIntBits(0.0f)) {
            size += io.b(3) + 4;
        }
        if (this.d != 0) {
            return size + io.b(4, this.d);
        }
        return size;
    }

    private final cy b(in in) {
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint. Values outside 0 to 3 throw inside the try and go
                // to the catch.
                case 8:
                    int position = in.i();
                    try {
                        int rawValue = in.d();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.a = rawValue;
                                break;
                            default:
                                throw new IllegalArgumentException(new StringBuilder(43).append(rawValue).append(" is not a valid enum TriggerType").toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: rewind and keep it as an unknown field.
                        in.e(position);
                        a(in, tag);
                    }
                    break;
                case 16:
                    this.b = in.e();
                    break;
                // Tag 29 is field 3 with wire type 5, a fixed 32-bit value, which is turned back
                // into a float from its raw bits.
                case 29:
                    this.c = Float.intBitsToFloat(in.f());
                    break;
                // Field 4 takes whatever int is read, with no range check, unlike field 1.
                case 32:
                    this.d = in.d();
                    break;
                default:
                    if (super.a(in, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final iw a(in in) {
        return b(in);
    }

    @Override
    public final void a(io out) throws ed.c, ip {
        if (this.a != 0) {
            out.a(1, this.a);
        }
        if (this.b != 0) {
            out.a(2, this.b);
        }
        if (Float.floatToIntBits(this.c) != Float.floatToIntBits(0.0f)) {
            out.a(3, this.c);
        }
        if (this.d != 0) {
            out.a(4, this.d);
        }
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cy)) {
            return false;
        }
        cy other = (cy) o;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        // Bit comparison keeps equals consistent with hashCode: two NaN values match, and 0.0f and
        // -0.0f do not.
        if (Float.floatToIntBits(this.c) != Float.floatToIntBits(other.c)) {
            return false;
        }
        if (this.d != other.d) {
            return false;
        }
        if (this.k == null || this.k.b()) {
            if (other.k == null || other.k.b()) {
                return true;
            }
            return false;
        }
        return this.k.equals(other.k);
    }

    @Override
    public final int hashCode() {
        int unknownHash;
        // Longs are folded as b ^ (b >>> 32). For b = 1L << 32 that gives 1, the same as
        // Long.hashCode.
        int result = ((((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31) + ((int) (this.b ^ (this.b >>> 32)))) * 31) + Float.floatToIntBits(this.c);
        result = (result * 31) + this.d;
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return (result * 31) + unknownHash;
    }
}

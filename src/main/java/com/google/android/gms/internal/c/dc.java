/*
 * Holds an int at field 1, validated by the static a(int) to 0 through 4, and a double at field 2,
 * both private and defaulting to zero. a() and a(io) skip zero values using the same tests. The
 * parser stores field 1 only through the validator. The double is compared and hashed by its long
 * bit pattern throughout.
 */
package com.google.android.gms.internal.c;

public final class dc extends iq<dc> {
    private static final ir<cd, dc> a = ir.a(11, dc.class, 701234570L);
    private static final dc[] b = new dc[0];
    private int c = 0;
    private double d = 0.0d;

    public dc() {
        this.l = -1;
    }

    public static int a(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return value;
            default:
                throw new IllegalArgumentException(new StringBuilder(37).append(value).append(" is not a valid enum State").toString());
        }
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.c != 0) {
            size += io.b(1, this.c);
        }
        // Eight is the fixed 64-bit payload of a double. Comparing bits means -0.0d is written
        // while +0.0d is not.
        if (Double.doubleToLongBits(this.d) != Double.doubleToLongBits(0.0d)) {
            return size + (io.b(2) + 8);
        }
        return size;
    }

    private final dc b(in in) {
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int position = in.i();
                    try {
                        this.c = a(in.d());
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: rewind and keep it as an unknown field.
                        in.e(position);
                        a(in, tag);
                    }
                    break;
                // Tag 17 is field 2 with wire type 1, a fixed 64-bit value, which is turned back
                // into a double from its raw bits.
                case 17:
                    this.d = Double.longBitsToDouble(in.g());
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
        if (this.c != 0) {
            out.a(1, this.c);
        }
        if (Double.doubleToLongBits(this.d) != Double.doubleToLongBits(0.0d)) {
            out.a(2, this.d);
        }
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof dc)) {
            return false;
        }
        dc other = (dc) o;
        if (this.c != other.c) {
            return false;
        }
        // Bit comparison makes NaN equal to NaN and keeps equals in line with hashCode.
        if (Double.doubleToLongBits(this.d) != Double.doubleToLongBits(other.d)) {
            return false;
        }
        if (this.k == null || this.k.b()) {
            if (other.k == null || other.k.b()) {
                return true;
            }
            return false;
        }
        // This line is reached only when this k is non-null with b() false, and k.equals decides
        // the result.
        return this.k.equals(other.k);
    }

    @Override
    public final int hashCode() {
        int unknownHash;
        int result = ((getClass().getName().hashCode() + 527) * 31) + this.c;
        // Folds the 64 bits into 32 as Double.hashCode does. For 1.0d, the bits 0x3FF0000000000000
        // give 0x3FF00000.
        long v = Double.doubleToLongBits(this.d);
        result = (result * 31) + ((int) (v ^ (v >>> 32)));
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return (result * 31) + unknownHash;
    }
}

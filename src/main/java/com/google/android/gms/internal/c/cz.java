/*
 * Holds six private values: an int at field 1 limited to 0 through 5, floats at fields 2 and 3,
 * and ints at fields 4, 5 and 6, each defaulting to zero. a() adds the encoded size of each
 * non-default field, and a(io) writes those same fields in order before super.a(out). The parser
 * reads them back by tag. equals and hashCode treat the floats by bit pattern, so size, write and
 * comparison agree on which values count as default.
 */
package com.google.android.gms.internal.c;

public final class cz extends iq<cz> {
    private int a = 0;
    private float b = 0.0f;
    private float c = 0.0f;
    private int d = 0;
    private int e = 0;
    private int f = 0;

    public cz() {
        this.l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        // A float uses a fixed four-byte payload, so only the tag size varies. The bit test writes
        // -0.0f but skips +0.0f.
        if (Float.floatToIntBits(this.b) != Float.floatToIntBits(0.0f)) {
            size += io.b(2) + 4;
        }
        if (Float.floatToIntBits(this.c) != Float.floatToIntBits(0.0f)) {
            size += io.b(3) + 4;
        }
        if (this.d != 0) {
            size += io.b(4, this.d);
        }
        if (this.e != 0) {
            size += io.b(5, this.e);
        }
        if (this.f != 0) {
            return size + io.b(6, this.f);
        }
        return size;
    }

    /**
     * Reads until tag 0 or a tag that super.a(in, tag) does not take, returning this in both
     * cases. A later value of fields 2 to 6 overwrites an earlier one.
     */
    private final cz b(in in) {
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int position = in.i();
                    try {
                        int rawValue = in.d();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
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
                // Tags 21 and 29 are fields 2 and 3 with wire type 5. The raw 32 bits become a
                // float through Float.intBitsToFloat.
                case 21:
                    this.b = Float.intBitsToFloat(in.f());
                    break;
                case 29:
                    this.c = Float.intBitsToFloat(in.f());
                    break;
                // Fields 4 to 6 are stored as read, with no range check. Tags 32, 40 and 48 are
                // their varint forms.
                case 32:
                    this.d = in.d();
                    break;
                case 40:
                    this.e = in.d();
                    break;
                case 48:
                    this.f = in.d();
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
        if (Float.floatToIntBits(this.b) != Float.floatToIntBits(0.0f)) {
            out.a(2, this.b);
        }
        if (Float.floatToIntBits(this.c) != Float.floatToIntBits(0.0f)) {
            out.a(3, this.c);
        }
        if (this.d != 0) {
            out.a(4, this.d);
        }
        if (this.e != 0) {
            out.a(5, this.e);
        }
        if (this.f != 0) {
            out.a(6, this.f);
        }
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cz)) {
            return false;
        }
        cz other = (cz) o;
        if (this.a != other.a) {
            return false;
        }
        if (Float.floatToIntBits(this.b) != Float.floatToIntBits(other.b)) {
            return false;
        }
        if (Float.floatToIntBits(this.c) != Float.floatToIntBits(other.c)) {
            return false;
        }
        if (this.d != other.d) {
            return false;
        }
        if (this.e != other.e) {
            return false;
        }
        if (this.f != other.f) {
            return false;
        }
        // A null k and a k whose b() is true count as equal to each other here, so k.equals is
        // reached only when this k has b() false.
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
        // Worked example with all zero values and a null k: floatToIntBits(0.0f) is 0, so the
        // result is (N + 527) * 31^7 with int overflow wrapping, where N is the class-name hash.
        int result = ((((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31) + Float.floatToIntBits(this.b)) * 31) + Float.floatToIntBits(this.c);
        result = (((((result * 31) + this.d) * 31) + this.e) * 31) + this.f;
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return (result * 31) + unknownHash;
    }
}

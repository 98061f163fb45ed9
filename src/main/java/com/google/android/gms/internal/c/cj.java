/*
 * Holds eight numeric fields, two of them range-checked enum codes, and reads and writes them as a
 * tagged binary stream. The private b(in) loop does the parsing, and the public a(in) simply
 * delegates to it. a() sizes exactly the fields the writer will emit and skips any that equal
 * zero. equals and hashCode cover the same fields plus the inherited k.
 */
package com.google.android.gms.internal.c;

public final class cj extends iq<cj> {
    /**
     * Fields are declared out of order; the switch cases and the writer give their field numbers
     * as a=1, b=2, c=3, d=4, e=5, f=6, g=7, h=8.
     */
    public double f;
    public int d;
    public long h;
    public int b;
    public double g;
    public int e;
    public long c;
    public int a;

    public cj() {
        this.a = 0;
        this.b = 0;
        this.c = 0;
        this.d = 0;
        this.e = 0;
        this.f = 0.0d;
        this.g = 0.0d;
        this.h = 0;
        this.l = -1;
    }

    private cj b(in codedInput) {
        while (true) {
            int tag = codedInput.a();
            if (tag != 0) {
                int position;
                switch (tag) {
                    // Tag 8 is field 1 as a varint under the protobuf wire format (field*8 + wire
                    // type). The read position is saved first so that a rejected value can be
                    // rewound.
                    case 8:
                        position = codedInput.i();
                        try {
                            int value = codedInput.d();
                            // Only 0 to 3 is accepted; any other value builds an exception that
                            // the catch just below handles, so field a keeps its previous value.
                            if (value >= 0 && value <= 3) {
                                this.a = value;
                                break;
                            }
                            StringBuilder stringBuilder = new StringBuilder(43);
                            stringBuilder.append(value);
                            stringBuilder.append(" is not a valid enum TriggerType");
                            throw new IllegalArgumentException(stringBuilder.toString());
                        } catch (IllegalArgumentException e) {
                            // Rewinds to just before the value and hands it, with its tag, to the
                            // inherited a(in, int) instead of storing it.
                            codedInput.e(position);
                            a(codedInput, tag);
                            break;
                        }
                    case 16:
                        position = codedInput.i();
                        try {
                            int value = codedInput.d();
                            // Field 2 accepts only 0 or 1, with the same rewind-and-hand-off
                            // fallback as field 1.
                            if (value < 0 || value > 1) {
                                StringBuilder stringBuilder = new StringBuilder(44);
                                stringBuilder.append(value);
                                stringBuilder.append(" is not a valid enum GeometryType");
                                throw new IllegalArgumentException(stringBuilder.toString());
                            }
                            this.b = value;
                            break;
                        } catch (IllegalArgumentException e) {
                            codedInput.e(position);
                            a(codedInput, tag);
                            break;
                        }
                    case 24:
                        this.c = codedInput.e();
                        break;
                    case 32:
                        this.d = codedInput.d();
                        break;
                    case 40:
                        this.e = codedInput.d();
                        break;
                    // Tags 49 and 57 are fields 6 and 7 with wire type 1, a fixed 64-bit value
                    // whose bits are turned back into a double.
                    case 49:
                        this.f = Double.longBitsToDouble(codedInput.g());
                        break;
                    case 57:
                        this.g = Double.longBitsToDouble(codedInput.g());
                        break;
                    case 64:
                        this.h = codedInput.e();
                        break;
                    default:
                        // Unknown tags go to the superclass; a false result ends parsing with the
                        // fields read so far.
                        if (!super.a(codedInput, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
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
        if (this.c != 0) {
            size += io.b(3, this.c);
        }
        if (this.d != 0) {
            size += io.b(4, this.d);
        }
        if (this.e != 0) {
            size += io.b(5, this.e);
        }
        // tag plus a fixed 64-bit value
        if (Double.doubleToLongBits(this.f) != Double.doubleToLongBits(0.0d)) {
            size += io.b(6) + 8;
        }
        if (Double.doubleToLongBits(this.g) != Double.doubleToLongBits(0.0d)) {
            size += io.b(7) + 8;
        }
        return this.h != 0 ? size + io.b(8, this.h) : size;
    }

    @Override
    public final iw a(in codedInput) {
        return b(codedInput);
    }

    @Override
    public final void a(io codedOutput) throws ed.c, ip {
        if (this.a != 0) {
            codedOutput.a(1, this.a);
        }
        if (this.b != 0) {
            codedOutput.a(2, this.b);
        }
        if (this.c != 0) {
            codedOutput.a(3, this.c);
        }
        if (this.d != 0) {
            codedOutput.a(4, this.d);
        }
        if (this.e != 0) {
            codedOutput.a(5, this.e);
        }
        if (Double.doubleToLongBits(this.f) != Double.doubleToLongBits(0.0d)) {
            codedOutput.a(6, this.f);
        }
        if (Double.doubleToLongBits(this.g) != Double.doubleToLongBits(0.0d)) {
            codedOutput.a(7, this.g);
        }
        if (this.h != 0) {
            codedOutput.a(8, this.h);
        }
        super.a(codedOutput);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cj)) {
            return false;
        }
        cj other = (cj) obj;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        if (this.c != other.c) {
            return false;
        }
        if (this.d != other.d) {
            return false;
        }
        if (this.e != other.e) {
            return false;
        }
        // Bit-pattern comparison makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches how the size and the writer treat zero.
        if (Double.doubleToLongBits(this.f) != Double.doubleToLongBits(other.f)) {
            return false;
        }
        if (Double.doubleToLongBits(this.g) != Double.doubleToLongBits(other.g)) {
            return false;
        }
        if (this.h != other.h) {
            return false;
        }
        // k is compared only when it is non-null and k.b() is false; otherwise the other message's
        // k must be null or report b() true.
        if (this.k != null && !this.k.b()) {
            return this.k.equals(other.k);
        }
        if (other.k == null || other.k.b()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.f);
        // Seeds with 527 plus the class name hash, then adds each field times 31 in field-number
        // order. Longs fold their two halves as (int)(v ^ (v >>> 32)); for example, v = 2^32 + 5
        // gives 1 ^ 5 = 4.
        int hashCode = (((((((((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31) + this.b) * 31) + ((int) (this.c ^ (this.c >>> 32)))) * 31) + this.d) * 31) + this.e) * 31;
        // Doubles are hashed through their raw bits with the same half-folding, so hashCode agrees
        // with the bitwise comparison in equals.
        int i = (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        doubleToLongBits = Double.doubleToLongBits(this.g);
        hashCode = (((((hashCode + i) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (this.h ^ (this.h >>> 32)))) * 31;
        i = (this.k == null || this.k.b()) ? 0 : this.k.hashCode();
        return hashCode + i;
    }
}

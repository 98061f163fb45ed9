/*
 * Holds three values that are encoded as tagged fields: an int at field 1 accepted only in 1
 * through 3 and defaulting to 3, and two longs at fields 2 and 3 defaulting to 0. The size method
 * a() and the writer a(io) test the same default conditions, so the computed size matches what
 * gets written. The private parser fills the fields back from tags. equals and hashCode cover all
 * three values plus k, and a null k counts the same as one whose b() returns true.
 */
package com.google.android.gms.internal.c;

public final class cu extends iq<cu> {
    /**
     * The default is 3 rather than 0, so field 1 is left out only when it holds 3; a value of 1 or
     * 2 is written.
     */
    private int a = 3;
    private long b = 0L;
    private long c = 0L;

    public cu() {
        this.k = null;
        this.l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 3) {
            size += io.b(1, this.a);
        }
        if (this.b != 0) {
            size += io.b(2, this.b);
        }
        if (this.c != 0) {
            return size + io.b(3, this.c);
        }
        return size;
    }

    /**
     * Loops over tags until it reads tag 0 or a tag that neither this switch nor super.a(in, tag)
     * accepts. Each tag is the field number shifted left by 3 plus the wire type, so 8, 16 and 24
     * are fields 1 to 3 as varints.
     */
    private final cu b(in in) {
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
                            case 1:
                            case 2:
                            case 3:
                                this.a = rawValue;
                                break;
                            default:
                                // Value 0 is rejected along with anything above 3, so a stored 0
                                // can never replace the default.
                                throw new IllegalArgumentException(new StringBuilder(40).append(rawValue).append(" is not a valid enum TimeType").toString());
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
                case 24:
                    this.c = in.e();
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
        if (this.a != 3) {
            out.a(1, this.a);
        }
        if (this.b != 0) {
            out.a(2, this.b);
        }
        if (this.c != 0) {
            out.a(3, this.c);
        }
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cu)) {
            return false;
        }
        cu other = (cu) o;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        if (this.c != other.c) {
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
        int result = ((((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31) + ((int) (this.b ^ (this.b >>> 32)))) * 31) + ((int) (this.c ^ (this.c >>> 32)));
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return (result * 31) + unknownHash;
    }
}

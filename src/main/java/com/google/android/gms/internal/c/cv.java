/*
 * Carries six values for tagged-field encoding: an int at field 1 accepted only in 0 through 12, a
 * String at field 2, two longs at fields 3 and 4, a nested cg at field 5 and a boolean at field 6.
 * a() sums the encoded size, and a(io) writes the fields in ascending number before handing over
 * to super.a(out). The private parser fills the fields back from tags. Each field is emitted only
 * when it differs from its default, and the size and write methods test the same conditions, which
 * must stay in step.
 */
package com.google.android.gms.internal.c;

public final class cv extends iq<cv> {
    public int a = 0;
    public String b = "";
    public long c = 0L;
    public long d = 0L;
    private cg f = null;
    public boolean e = false;

    public cv() {
        this.l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (this.b != null && !this.b.equals("")) {
            size += io.b(2, this.b);
        }
        if (this.c != 0) {
            size += io.b(3, this.c);
        }
        if (this.d != 0) {
            size += io.b(4, this.d);
        }
        if (this.f != null) {
            size += io.b(5, this.f);
        }
        if (this.e) {
            // A set boolean costs the field-6 tag size plus one byte, which matches the single
            // byte written for it in a(io).
            return size + (io.b(6) + 1);
        }
        return size;
    }

    private final cv b(in in) {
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
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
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
                // Tag 18 is field 2 with wire type 2, the length-delimited form used for the
                // String.
                case 18:
                    this.b = in.b();
                    break;
                case 24:
                    this.c = in.e();
                    break;
                case 32:
                    this.d = in.e();
                    break;
                // Tag 42 is field 5, length-delimited. f is created only while it is still null,
                // so a second field-5 entry is passed into the same cg instance rather than a
                // fresh one.
                case 42:
                    if (this.f == null) {
                        this.f = new cg();
                    }
                    in.a(this.f);
                    break;
                // Any nonzero value from in.d() counts as true, so a value such as 2 also sets e.
                case 48:
                    boolean flag;
                    if (in.d() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    this.e = flag;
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
        if (this.b != null && !this.b.equals("")) {
            out.a(2, this.b);
        }
        if (this.c != 0) {
            out.a(3, this.c);
        }
        if (this.d != 0) {
            out.a(4, this.d);
        }
        if (this.f != null) {
            out.a(5, this.f);
        }
        if (this.e) {
            // Inside this branch e is true, so flag is always 1.
            int flag = this.e ? 1 : 0;
            // Field 6 with wire type 0 (varint).
            out.c(6, 0);
            out.a((byte) flag);
        }
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cv)) {
            return false;
        }
        cv other = (cv) o;
        if (this.a != other.a) {
            return false;
        }
        if (this.b == null) {
            if (other.b != null) {
                return false;
            }
        } else if (!this.b.equals(other.b)) {
            return false;
        }
        if (this.c != other.c) {
            return false;
        }
        if (this.d != other.d) {
            return false;
        }
        if (this.f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!this.f.equals(other.f)) {
            return false;
        }
        if (this.e != other.e) {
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
        // Starts from the class-name hash plus 527 and folds in a, then b (0 when null), then c as
        // the high and low halves of the long XORed together. The trailing * 31 prepares for d.
        int result = ((((this.b == null ? 0 : this.b.hashCode()) + (((getClass().getName().hashCode() + 527) * 31) + this.a) * 31) * 31) + ((int) (this.c ^ (this.c >>> 32)))) * 31;
        // Booleans hash to 1231 for true and 1237 for false, as Boolean.hashCode does. The final *
        // 31 is already applied here, so the return only adds unknownHash.
        result = (((((result + ((int) (this.d ^ (this.d >>> 32)))) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31) + (this.e ? 1231 : 1237)) * 31;
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return result + unknownHash;
    }
}

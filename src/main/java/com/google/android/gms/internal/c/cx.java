/*
 * Holds two ints, with field 1 accepted in 0 through 3 and field 2 checked through bt.a, both
 * defaulting to 0 and written only when nonzero. The parser keeps reading tags until tag 0 or one
 * that super.a(in, tag) declines. a() and a(io) test the same nonzero conditions, so the size
 * matches the output. equals and hashCode compare both ints plus k, treating a null k like one
 * whose b() returns true.
 */
package com.google.android.gms.internal.c;

public final class cx extends iq<cx> {
    public int a = 0;
    public int b = 0;

    public cx() {
        this.l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (this.b != 0) {
            return size + io.b(2, this.b);
        }
        return size;
    }

    private final cx b(in in) {
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Saving the position before the value is what lets the catch go back over it.
                    // When the value is rejected, a keeps its earlier value, for example 0 on a
                    // fresh object.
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
                    // The position is taken again for field 2, which bt.a checks. If that throws, the
                    // field is kept like an unknown field-1 value, and b keeps its previous value.
                    position = in.i();
                    try {
                        this.b = bt.a(in.d());
                    } catch (IllegalArgumentException e) {
                        in.e(position);
                        a(in, tag);
                    }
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
        // Zero is the default for b and is never written, so a reader finds no field 2 and keeps
        // 0.
        if (this.b != 0) {
            out.a(2, this.b);
        }
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cx)) {
            return false;
        }
        cx other = (cx) o;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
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
        // Worked example for a = 2, b = 1 and a null k: ((N + 527) * 31 + 2) * 31 + 1, then * 31 +
        // 0 on return, where N is the class-name hash.
        int result = ((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31) + this.b;
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return (result * 31) + unknownHash;
    }
}

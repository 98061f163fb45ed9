/*
 * Holds a single range-checked enum code and reads and writes it as a tagged binary stream. The
 * private b(in) loop parses behind the public a(in), and a() and the writer skip the field when it
 * is 0. equals and hashCode cover the field plus the inherited k.
 */
package com.google.android.gms.internal.c;

public final class cl extends iq<cl> {
    private int a;

    public cl() {
        this.a = 0;
        this.l = -1;
    }

    private cl b(in codedInput) {
        while (true) {
            int tag = codedInput.a();
            if (tag != 0) {
                switch (tag) {
                    // Tag 8 is field 1 as a varint, and only values 0 to 2 are stored. Any other
                    // value is rewound and passed with its tag to the inherited a(in, int), which
                    // leaves a unchanged.
                    case 8:
                        int position = codedInput.i();
                        try {
                            int value = codedInput.d();
                            if (value >= 0 && value <= 2) {
                                this.a = value;
                                break;
                            }
                            StringBuilder stringBuilder = new StringBuilder(43);
                            stringBuilder.append(value);
                            stringBuilder.append(" is not a valid enum TriggerType");
                            throw new IllegalArgumentException(stringBuilder.toString());
                        } catch (IllegalArgumentException e) {
                            codedInput.e(position);
                            a(codedInput, tag);
                            break;
                        }
                    default:
                        // Other tags go to the superclass; a false result stops parsing.
                        if (super.a(codedInput, tag)) {
                            break;
                        }
                        return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected final int a() {
        int size = super.a();
        // 0 is both the default and the value that is skipped, so a fresh instance adds nothing
        // beyond super.a().
        return this.a != 0 ? size + io.b(1, this.a) : size;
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
        super.a(codedOutput);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cl)) {
            return false;
        }
        cl other = (cl) obj;
        if (this.a != other.a) {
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
        // Starts from 527 plus the class name hash, then folds in a and k with multiplier 31.
        return ((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31)
                + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
    }
}

/*
 * Holds an enum code range-checked to 0 to 3, a long, and an int whose value is vetted by db.a,
 * and reads and writes them as a tagged binary stream. The private b(in) loop parses behind the
 * public a(in). a() and the writer both skip zero fields, so their sizes agree. equals and
 * hashCode cover the three fields plus the inherited k.
 */
package com.google.android.gms.internal.c;

public final class cm extends iq<cm> {
    private int c;
    private long b;
    private int a;

    public cm() {
        this.a = 0;
        this.b = 0;
        this.c = 0;
        this.l = -1;
    }

    private cm b(in codedInput) {
        while (true) {
            int tag = codedInput.a();
            if (tag != 0) {
                int position;
                switch (tag) {
                    case 8:
                        // The position is saved before reading so that an out-of-range value can
                        // be rewound and handed, with its tag, to the inherited a(in, int),
                        // leaving a unchanged.
                        position = codedInput.i();
                        try {
                            int value = codedInput.d();
                            if (value >= 0 && value <= 3) {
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
                    case 16:
                        this.b = codedInput.e();
                        break;
                    case 24:
                        // Field 3 is checked by db.a instead of an inline range. If db.a throws
                        // IllegalArgumentException, the same rewind-and-hand-off keeps c as it
                        // was; otherwise c takes db.a's result.
                        position = codedInput.i();
                        try {
                            this.c = db.a(codedInput.d());
                            break;
                        } catch (IllegalArgumentException e) {
                            codedInput.e(position);
                            a(codedInput, tag);
                            break;
                        }
                    default:
                        // Unknown tags go to the superclass; a false result ends parsing.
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
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (this.b != 0) {
            size += io.b(2, this.b);
        }
        return this.c != 0 ? size + io.b(3, this.c) : size;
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
        super.a(codedOutput);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cm)) {
            return false;
        }
        cm other = (cm) obj;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        if (this.c != other.c) {
            return false;
        }
        // k counts only when it is non-null and k.b() is false; otherwise the other message's k
        // must be null or report b() true.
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
        // Seeds with 527 plus the class name hash, then adds a, b folded as (int)(b ^ (b >>> 32)),
        // c and k, multiplying by 31 at each step.
        return ((((((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31)
                + ((int) (this.b ^ (this.b >>> 32)))) * 31)
                + this.c) * 31)
                + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
    }
}

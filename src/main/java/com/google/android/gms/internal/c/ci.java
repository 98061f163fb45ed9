/*
 * Holds three string fields and moves them to and from a tagged binary stream. The parser fills
 * fields by tag, a() totals the encoded size, and the writer emits each non-empty string before
 * handing over to the superclass. equals and hashCode compare the same three strings plus the
 * inherited k.
 */
package com.google.android.gms.internal.c;

public final class ci extends iq<ci> {
    private String a;
    private String b;
    private String c;

    /**
     * Every string starts empty, which is the value both a() and the writer skip, so a fresh
     * instance adds nothing to the size beyond super.a().
     */
    public ci() {
        this.a = "";
        this.b = "";
        this.c = "";
        this.k = null;
        this.l = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        // Null and empty strings both add nothing here and are not written, yet equals tells them
        // apart.
        if (this.a != null && !this.a.equals("")) {
            size += io.b(1, this.a);
        }
        if (this.b != null && !this.b.equals("")) {
            size += io.b(2, this.b);
        }
        return (this.c == null || this.c.equals("")) ? size : size + io.b(3, this.c);
    }

    @Override
    public final iw a(in codedInput) {
        while (true) {
            int tag = codedInput.a();
            // Case values follow the protobuf wire format, field number times 8 plus wire type:
            // 10, 18 and 26 are fields 1, 2 and 3 with length-delimited type 2. A tag of 0 ends
            // the loop.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.a = codedInput.b();
                    break;
                case 18:
                    this.b = codedInput.b();
                    break;
                case 26:
                    this.c = codedInput.b();
                    break;
                default:
                    // Unrecognized tags go to the superclass; when it returns false, parsing stops
                    // and the partly filled message is returned.
                    if (super.a(codedInput, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void a(io codedOutput) throws ed.c, ip {
        if (this.a != null && !this.a.equals("")) {
            codedOutput.a(1, this.a);
        }
        if (this.b != null && !this.b.equals("")) {
            codedOutput.a(2, this.b);
        }
        if (this.c != null && !this.c.equals("")) {
            codedOutput.a(3, this.c);
        }
        super.a(codedOutput);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ci)) {
            return false;
        }
        ci other = (ci) obj;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        if (this.b == null) {
            if (other.b != null) {
                return false;
            }
        } else if (!this.b.equals(other.b)) {
            return false;
        }
        if (this.c == null) {
            if (other.c != null) {
                return false;
            }
        } else if (!this.c.equals(other.c)) {
            return false;
        }
        // k counts only when it is non-null and k.b() is false; otherwise the other side's k must
        // also be null or report b() true.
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
        int i = 0;
        // Starts from 17*31 = 527 plus the class name hash, then folds in a, b, c and k with
        // multiplier 31, in the same order equals checks them; null strings contribute 0.
        int hashCode = (((this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31)) * 31) + (this.b == null ? 0 : this.b.hashCode());
        int hashCode2 = (hashCode * 31) + (this.c == null ? 0 : this.c.hashCode());
        if (!(this.k == null || this.k.b())) {
            i = this.k.hashCode();
        }
        return (hashCode2 * 31) + i;
    }
}

/*
 * Holds one int at field 1, accepted only in 0 through 2 by the static a(int) and written only
 * when nonzero. The parser loops over tags and stores field 1 only through that validator. Size,
 * write, equals and hashCode all cover c plus k, treating a null k like one whose b() returns
 * true.
 */
package com.google.android.gms.internal.c;

public final class db extends iq<db> {
    private static final ir<cd, db> a = ir.a(11, db.class, 734682162L);
    private static final db[] b = new db[0];
    private int c = 0;

    public db() {
        this.l = -1;
    }

    /**
     * Hands back the value itself when it is 0, 1 or 2, which lets the parser assign the call
     * directly. A value of 3 or -1 throws.
     */
    public static int a(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return value;
            default:
                throw new IllegalArgumentException(new StringBuilder(37).append(value).append(" is not a valid enum State").toString());
        }
    }

    @Override
    protected final int a() {
        int size = super.a();
        // With c at its default 0 nothing is added, so an all-default object sizes to super.a()
        // alone.
        if (this.c != 0) {
            return size + io.b(1, this.c);
        }
        return size;
    }

    private final db b(in in) {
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
        super.a(out);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof db)) {
            return false;
        }
        db other = (db) o;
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
        // Worked example for c = 2 and a null k: ((N + 527) * 31 + 2) * 31, where N is the
        // class-name hash.
        int result = ((getClass().getName().hashCode() + 527) * 31) + this.c;
        if (this.k == null || this.k.b()) {
            unknownHash = 0;
        } else {
            unknownHash = this.k.hashCode();
        }
        return (result * 31) + unknownHash;
    }
}

/*
 * Holds two ints: field 1 is checked by the static a(int) to 0 through 3, and field 2 is checked
 * by b(int) to 0 through 2. Both are written only when nonzero. The parser calls these static
 * validators, and an IllegalArgumentException from them sends the raw value through the catch
 * instead of storing it. A static ir built from a fixed int, the class and a fixed long is held in
 * a.
 */
package com.google.android.gms.internal.c;

public final class da extends iq<da> {
    private static final ir<cd, da> a = ir.a(11, da.class, 764442330L);
    private static final da[] b = new da[0];
    private int c = 0;
    private int d = 0;

    public da() {
        this.l = -1;
    }

    /**
     * Returns the value unchanged when it is valid, so callers can assign the result directly.
     * Anything else, including negatives, throws.
     */
    public static int a(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return value;
            default:
                throw new IllegalArgumentException(new StringBuilder(47).append(value).append(" is not a valid enum ConnectionState").toString());
        }
    }

    public static int b(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return value;
            default:
                throw new IllegalArgumentException(new StringBuilder(42).append(value).append(" is not a valid enum MeterState").toString());
        }
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.c != 0) {
            size += io.b(1, this.c);
        }
        if (this.d != 0) {
            return size + io.b(2, this.d);
        }
        return size;
    }

    private final da b(in in) {
        while (true) {
            int tag = in.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is captured before reading so the catch can rewind and keep an
                    // out-of-range value. c is then left unchanged.
                    int position = in.i();
                    try {
                        // a(in.d()) resolves to the one-int static validator, while a(in, tag) in
                        // the catch is the two-argument form not declared in this class.
                        this.c = a(in.d());
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: rewind and keep it as an unknown field.
                        in.e(position);
                        a(in, tag);
                    }
                    break;
                case 16:
                    position = in.i();
                    try {
                        // As with field 1, a rejected value leaves d unchanged; for example, 3 is
                        // out of range here.
                        this.d = b(in.d());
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
        if (this.c != 0) {
            out.a(1, this.c);
        }
        if (this.d != 0) {
            out.a(2, this.d);
        }
        super.a(out);
    }
}

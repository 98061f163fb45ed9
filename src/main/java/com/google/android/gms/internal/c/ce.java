/*
 * Holds a message with 23 numbered fields and moves it to and from a tagged stream: b(in) reads
 * tags and fills fields, a() totals a size, a(io) writes, and equals and hashCode compare. Nested
 * single fields are created lazily during parsing and handed to input.a to fill. The repeated
 * fields 2 and 22 grow by copying into a larger array each time a run of them is read. The size
 * and write methods test the same conditions per field (nonzero, non-null, non-empty) in the same
 * ascending field order, so they stay in step. Both equals and hashCode cover all 23 fields plus
 * the inherited k, treating a k whose b() is true like a null one.
 */
package com.google.android.gms.internal.c;

public final class ce extends iq<ce> {
    /**
     * Zero-length array created once by b() and shared as the starting value of field b in every
     * instance, so an empty instance allocates no array of its own.
     */
    private static volatile ce[] m;
    public bm e;
    /**
     * Field 1; parsing stores only values 0 through 22, and 0 is the default that is neither sized
     * nor written.
     */
    public int a = 0;
    /**
     * Field 2, a repeated list of nested ce values; parsing replaces it with a longer copy rather
     * than growing it in place, and null entries are skipped when sizing and writing.
     */
    public ce[] b = b();
    /**
     * Nested fields stay null until present; null means absent, and parsing creates each one on
     * the first matching tag.
     */
    public cv c = null;
    public cj d = null;
    private cn n = null;
    private cr o = null;
    private co p = null;
    private cm q = null;
    public by f = null;
    public bz g = null;
    private ck r = null;
    private cs s = null;
    private cy t = null;
    public cx h = null;
    private ch u = null;
    private cl v = null;
    private cq w = null;
    public ct i = null;
    /**
     * Field 20 shares its type with field 3 in c but is parsed, sized and written on its own.
     */
    public cv j = null;
    private cz x = null;
    /**
     * Field 22, a repeated list of values, each of which was accepted by cc.a during parsing.
     */
    private int[] y = iz.a;
    private cp z = null;

    public ce() {
        l = -1;
    }

    /**
     * Loops over tags until it reads 0 or the inherited handler declines a tag, returning this in
     * both cases. Each tag is the field number times eight plus a wire type, so 26 is field 3, 176
     * is field 22 one value at a time, and 178 is field 22 as a length-prefixed run.
     */
    private final ce b(in input) {
        while (true) {
            int tag = input.a();
            // Set by each single nested-field case, then filled by the input.a call after the
            // switch; cases that finish their own work continue the loop instead and skip that
            // call.
            iq message;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    {
                        // The position is saved before the value so that a rejected value can be
                        // rewound and handed to a(input, tag).
                        int position = input.i();
                        try {
                            int value = input.d();
                            // Accepts 0 through 22 inclusive; for example, 23 throws, jumps to the
                            // catch, and leaves the previous a untouched.
                            if (value < 0 || value > 22) {
                                throw new IllegalArgumentException(new StringBuilder(36).append(value)
                                        .append(" is not a valid enum Type").toString());
                            }
                            this.a = value;
                            continue;
                        } catch (IllegalArgumentException e) {
                            input.e(position);
                            a(input, tag);
                            continue;
                        }
                    }
                case 18:
                    {
                        // iz.a(input, 18) gives how many new elements to read; they are appended
                        // after any existing ones, so 2 existing elements plus a count of 3 give a
                        // 5-slot array.
                        int count = iz.a(input, 18);
                        int index;
                        if (b == null) {
                            index = 0;
                        } else {
                            index = b.length;
                        }
                        ce[] merged = new ce[count + index];
                        if (index != 0) {
                            System.arraycopy(b, 0, merged, 0, index);
                        }
                        // Every element but the last reads its message and then the next tag with
                        // input.a(); the last is read after the loop, so the tag that follows the
                        // run is left for the outer loop.
                        for (; index < merged.length - 1; index++) {
                            merged[index] = new ce();
                            input.a(merged[index]);
                            input.a();
                        }
                        merged[index] = new ce();
                        input.a(merged[index]);
                        b = merged;
                        continue;
                    }
                case 26:
                    // Once created, the same object is passed to input.a on each later field-3 tag
                    // instead of a fresh one; the same pattern holds for every nested case below.
                    if (this.c == null) {
                        this.c = new cv();
                    }
                    message = this.c;
                    break;
                case 34:
                    if (this.d == null) {
                        this.d = new cj();
                    }
                    message = this.d;
                    break;
                case 42:
                    if (n == null) {
                        n = new cn();
                    }
                    message = n;
                    break;
                case 50:
                    // Field 6 is the one nested field not filled in place: input.a(bm.b()) returns
                    // a value that replaces e outright.
                    this.e = input.a(bm.b());
                    continue;
                case 58:
                    if (o == null) {
                        o = new cr();
                    }
                    message = o;
                    break;
                case 66:
                    if (p == null) {
                        p = new co();
                    }
                    message = p;
                    break;
                case 74:
                    if (q == null) {
                        q = new cm();
                    }
                    message = q;
                    break;
                case 82:
                    if (f == null) {
                        f = new by();
                    }
                    message = f;
                    break;
                case 90:
                    if (g == null) {
                        g = new bz();
                    }
                    message = g;
                    break;
                case 98:
                    if (r == null) {
                        r = new ck();
                    }
                    message = r;
                    break;
                case 106:
                    if (s == null) {
                        s = new cs();
                    }
                    message = s;
                    break;
                case 114:
                    if (t == null) {
                        t = new cy();
                    }
                    message = t;
                    break;
                case 122:
                    if (h == null) {
                        h = new cx();
                    }
                    message = h;
                    break;
                case 130:
                    if (u == null) {
                        u = new ch();
                    }
                    message = u;
                    break;
                case 138:
                    if (v == null) {
                        v = new cl();
                    }
                    message = v;
                    break;
                case 146:
                    if (w == null) {
                        w = new cq();
                    }
                    message = w;
                    break;
                case 154:
                    if (this.i == null) {
                        this.i = new ct();
                    }
                    message = this.i;
                    break;
                case 162:
                    if (j == null) {
                        j = new cv();
                    }
                    message = j;
                    break;
                case 170:
                    if (x == null) {
                        x = new cz();
                    }
                    message = x;
                    break;
                case 176:
                    {
                        // Repeated enum, unpacked: invalid values go to the unknown fields
                        int count = iz.a(input, 176);
                        // Accepted values are packed from index 0 of values, with validCount as
                        // the fill mark, so rejected ones leave no gaps.
                        int[] values = new int[count];
                        int validCount = 0;
                        for (int item = 0; item < count; item++) {
                            // The tag for the first element was already read by the outer loop, so
                            // only later elements read a fresh one.
                            if (item != 0) {
                                input.a();
                            }
                            int position = input.i();
                            try {
                                // When cc.a throws, the value is rewound, passed to a(input, tag)
                                // and left out of values.
                                values[validCount] = cc.a(input.d());
                                validCount++;
                            } catch (IllegalArgumentException e) {
                                input.e(position);
                                a(input, tag);
                            }
                        }
                        if (validCount != 0) {
                            int existing;
                            if (y == null) {
                                existing = 0;
                            } else {
                                existing = y.length;
                            }
                            // When y is empty and nothing was rejected, values is adopted without
                            // copying; for example, 3 of 3 accepted into an empty y.
                            if (existing == 0 && validCount == values.length) {
                                y = values;
                                continue;
                            }
                            // Otherwise only the accepted prefix is appended, so a y of length 2
                            // plus 3 accepted out of 4 gives length 5.
                            int[] combined = new int[existing + validCount];
                            if (existing != 0) {
                                System.arraycopy(y, 0, combined, 0, existing);
                            }
                            System.arraycopy(values, 0, combined, existing, validCount);
                            y = combined;
                        }
                        continue;
                    }
                case 178:
                    {
                        // Repeated enum, packed: count the valid values first, then read them
                        int limit = input.c(input.d());
                        int start = input.i();
                        int validCount = 0;
                        // The first pass only counts what cc.a accepts, so combined can be sized
                        // exactly; rejected values are simply skipped.
                        while (input.h() > 0) {
                            try {
                                cc.a(input.d());
                                validCount++;
                            } catch (IllegalArgumentException e) {}
                        }
                        if (validCount != 0) {
                            // Rewinds to the start of the run for the second pass; when nothing
                            // was accepted there is no second pass and y is left as is.
                            input.e(start);
                            int existing;
                            if (y == null) {
                                existing = 0;
                            } else {
                                existing = y.length;
                            }
                            int[] combined = new int[validCount + existing];
                            if (existing != 0) {
                                System.arraycopy(y, 0, combined, 0, existing);
                            }
                            // existing now serves as the write index into combined, starting just
                            // after the old values.
                            while (input.h() > 0) {
                                int position = input.i();
                                try {
                                    combined[existing] = cc.a(input.d());
                                    existing++;
                                } catch (IllegalArgumentException e) {
                                    input.e(position);
                                    // Rejected values from a packed run are passed on under tag
                                    // 176, the single-value tag, not 178.
                                    a(input, 176);
                                }
                            }
                            y = combined;
                        }
                        // Runs whether or not anything was accepted, so the saved limit is always
                        // restored before the next tag.
                        input.d(limit);
                        continue;
                    }
                case 186:
                    if (z == null) {
                        z = new cp();
                    }
                    message = z;
                    break;
                default:
                    // Any tag not listed goes to the inherited handler; a false result ends
                    // parsing early and returns this.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    continue;
            }
            // Fills the nested object chosen by the switch; only the cases that break reach this
            // line.
            input.a(message);
        }
    }

    // Shared empty array, created once
    private static ce[] b() {
        // Checks m once without the lock and again inside synchronized on iu.b, so only one array
        // is created; because m is volatile, other threads see it once it is set.
        if (m == null) {
            synchronized (iu.b) {
                if (m == null) {
                    m = new ce[0];
                }
            }
        }
        return m;
    }

    @Override
    protected final int a() {
        // Starts from super.a() and adds a term for each field that the write method emits, under
        // the same checks and field numbers, so the two agree.
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (this.b != null && this.b.length > 0) {
            for (int i = 0; i < this.b.length; i++) {
                ce child = this.b[i];
                if (child != null) {
                    size += io.b(2, child);
                }
            }
        }
        if (c != null) {
            size += io.b(3, c);
        }
        if (d != null) {
            size += io.b(4, d);
        }
        if (n != null) {
            size += io.b(5, n);
        }
        if (e != null) {
            // Field 6 alone is measured with ed.c rather than io.b.
            size += ed.c(6, e);
        }
        if (o != null) {
            size += io.b(7, o);
        }
        if (p != null) {
            size += io.b(8, p);
        }
        if (q != null) {
            size += io.b(9, q);
        }
        if (f != null) {
            size += io.b(10, f);
        }
        if (g != null) {
            size += io.b(11, g);
        }
        if (r != null) {
            size += io.b(12, r);
        }
        if (s != null) {
            size += io.b(13, s);
        }
        if (t != null) {
            size += io.b(14, t);
        }
        if (h != null) {
            size += io.b(15, h);
        }
        if (u != null) {
            size += io.b(16, u);
        }
        if (v != null) {
            size += io.b(17, v);
        }
        if (w != null) {
            size += io.b(18, w);
        }
        if (this.i != null) {
            size += io.b(19, this.i);
        }
        if (j != null) {
            size += io.b(20, j);
        }
        if (x != null) {
            size += io.b(21, x);
        }
        // Sums io.a for each value; with 3 values, the tag part added below is 3 times 2, which is
        // 6.
        if (y != null && y.length > 0) {
            int dataSize = 0;
            for (int index = 0; index < y.length; index++) {
                dataSize += io.a(y[index]);
            }
            // each element carries a two-byte tag for field 22
            size = size + dataSize + y.length * 2;
        }
        return z != null ? size + io.b(23, z) : size;
    }

    @Override
    public final iw a(in input) {
        return b(input);
    }

    @Override
    public final void a(io output) throws ed.c, ip {
        if (a != 0) {
            output.a(1, a);
        }
        if (this.b != null && this.b.length > 0) {
            for (int i = 0; i < this.b.length; i++) {
                ce child = this.b[i];
                if (child != null) {
                    // Null entries in b are skipped, so a list with holes writes fewer elements
                    // than its length.
                    output.a(2, child);
                }
            }
        }
        if (c != null) {
            output.a(3, c);
        }
        if (d != null) {
            output.a(4, d);
        }
        if (n != null) {
            output.a(5, n);
        }
        if (e != null) {
            output.a(6, e);
        }
        if (o != null) {
            output.a(7, o);
        }
        if (p != null) {
            output.a(8, p);
        }
        if (q != null) {
            output.a(9, q);
        }
        if (f != null) {
            output.a(10, f);
        }
        if (g != null) {
            output.a(11, g);
        }
        if (r != null) {
            output.a(12, r);
        }
        if (s != null) {
            output.a(13, s);
        }
        if (t != null) {
            output.a(14, t);
        }
        if (h != null) {
            output.a(15, h);
        }
        if (u != null) {
            output.a(16, u);
        }
        if (v != null) {
            output.a(17, v);
        }
        if (w != null) {
            output.a(18, w);
        }
        if (this.i != null) {
            output.a(19, this.i);
        }
        if (j != null) {
            output.a(20, j);
        }
        if (x != null) {
            output.a(21, x);
        }
        if (y != null && y.length > 0) {
            // Field 22 is written one tag per value, the form read by tag 176, even though parsing
            // also accepts the 178 run form.
            for (int index = 0; index < y.length; index++) {
                output.a(22, y[index]);
            }
        }
        if (z != null) {
            output.a(23, z);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ce)) {
            return false;
        }
        ce other = (ce) o;
        if (a != other.a) {
            return false;
        }
        if (!iu.a(b, other.b)) {
            return false;
        }
        if (c == null) {
            if (other.c != null) {
                return false;
            }
        } else if (!c.equals(other.c)) {
            return false;
        }
        if (d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!d.equals(other.d)) {
            return false;
        }
        if (n == null) {
            if (other.n != null) {
                return false;
            }
        } else if (!n.equals(other.n)) {
            return false;
        }
        if (e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!e.equals(other.e)) {
            return false;
        }
        if (this.o == null) {
            if (other.o != null) {
                return false;
            }
        } else if (!this.o.equals(other.o)) {
            return false;
        }
        if (p == null) {
            if (other.p != null) {
                return false;
            }
        } else if (!p.equals(other.p)) {
            return false;
        }
        if (q == null) {
            if (other.q != null) {
                return false;
            }
        } else if (!q.equals(other.q)) {
            return false;
        }
        if (f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!f.equals(other.f)) {
            return false;
        }
        if (g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!g.equals(other.g)) {
            return false;
        }
        if (r == null) {
            if (other.r != null) {
                return false;
            }
        } else if (!r.equals(other.r)) {
            return false;
        }
        if (s == null) {
            if (other.s != null) {
                return false;
            }
        } else if (!s.equals(other.s)) {
            return false;
        }
        if (t == null) {
            if (other.t != null) {
                return false;
            }
        } else if (!t.equals(other.t)) {
            return false;
        }
        if (h == null) {
            if (other.h != null) {
                return false;
            }
        } else if (!h.equals(other.h)) {
            return false;
        }
        if (u == null) {
            if (other.u != null) {
                return false;
            }
        } else if (!u.equals(other.u)) {
            return false;
        }
        if (v == null) {
            if (other.v != null) {
                return false;
            }
        } else if (!v.equals(other.v)) {
            return false;
        }
        if (w == null) {
            if (other.w != null) {
                return false;
            }
        } else if (!w.equals(other.w)) {
            return false;
        }
        if (i == null) {
            if (other.i != null) {
                return false;
            }
        } else if (!i.equals(other.i)) {
            return false;
        }
        if (j == null) {
            if (other.j != null) {
                return false;
            }
        } else if (!j.equals(other.j)) {
            return false;
        }
        if (x == null) {
            if (other.x != null) {
                return false;
            }
        } else if (!x.equals(other.x)) {
            return false;
        }
        if (!iu.a(y, other.y)) {
            return false;
        }
        if (z == null) {
            if (other.z != null) {
                return false;
            }
        } else if (!z.equals(other.z)) {
            return false;
        }
        // A k whose b() is true is treated like a null k, so such a k on one side and null on the
        // other still compare equal.
        if (k != null && !k.b()) {
            return k.equals(other.k);
        }
        return other.k == null || other.k.b();
    }

    @Override
    public final int hashCode() {
        // Seeds from the class name's hash plus 527, which is 17 times 31, then folds each field
        // in with multiplier 31 in the same order equals compares them, counting null as 0.
        int result = ((getClass().getName().hashCode() + 527) * 31 + a) * 31 + iu.a(b);
        result = result * 31 + (c == null ? 0 : c.hashCode());
        result = result * 31 + (d == null ? 0 : d.hashCode());
        result = result * 31 + (n == null ? 0 : n.hashCode());
        result = result * 31 + (e == null ? 0 : e.hashCode());
        result = result * 31 + (o == null ? 0 : o.hashCode());
        result = result * 31 + (p == null ? 0 : p.hashCode());
        result = result * 31 + (q == null ? 0 : q.hashCode());
        result = result * 31 + (f == null ? 0 : f.hashCode());
        result = result * 31 + (g == null ? 0 : g.hashCode());
        result = result * 31 + (r == null ? 0 : r.hashCode());
        result = result * 31 + (s == null ? 0 : s.hashCode());
        result = result * 31 + (t == null ? 0 : t.hashCode());
        result = result * 31 + (h == null ? 0 : h.hashCode());
        result = result * 31 + (u == null ? 0 : u.hashCode());
        result = result * 31 + (v == null ? 0 : v.hashCode());
        result = result * 31 + (w == null ? 0 : w.hashCode());
        result = result * 31 + (i == null ? 0 : i.hashCode());
        result = result * 31 + (j == null ? 0 : j.hashCode());
        result = (result * 31 + (x == null ? 0 : x.hashCode())) * 31 + iu.a(y);
        // A k whose b() is true adds 0, just as null does, which keeps hashCode consistent with
        // equals.
        return (result * 31 + (z == null ? 0 : z.hashCode())) * 31 + (k != null && !k.b() ? k.hashCode() : 0);
    }
}

/*
 * Holds one range-checked enum code, a long and two repeated int lists, and reads and writes them
 * as a tagged binary stream. Each list can arrive either as one value per tag or as a packed
 * block. Both forms append to whatever the list already holds, so parsing twice accumulates
 * values. The private b(in) loop does the parsing behind the public a(in). a() and the writer put
 * each list element under its own tag, and equals and hashCode pass the lists to iu.a.
 */
package com.google.android.gms.internal.c;

public final class ck extends iq<ck> {
    /**
     * c and d start as iz.a rather than null, although the parser and the writer also accept null
     * for either list.
     */
    private int[] c;
    private long b;
    private int a;
    private int[] d;

    public ck() {
        this.a = 0;
        this.b = 0;
        this.c = iz.a;
        this.d = iz.a;
        this.l = -1;
    }

    private ck b(in codedInput) {
        while (true) {
            int tag = codedInput.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int position = codedInput.i();
                    try {
                        int value = codedInput.d();
                        // Field 1 accepts only 0 to 6. An out-of-range value is rewound and passed
                        // with its tag to the inherited a(in, int), which leaves a unchanged.
                        if (value < 0 || value > 6) {
                            StringBuilder stringBuilder = new StringBuilder(43);
                            stringBuilder.append(value);
                            stringBuilder.append(" is not a valid enum TriggerType");
                            throw new IllegalArgumentException(stringBuilder.toString());
                        }
                        this.a = value;
                        break;
                    } catch (IllegalArgumentException e) {
                        codedInput.e(position);
                        a(codedInput, tag);
                        break;
                    }
                }
                case 16:
                    this.b = codedInput.e();
                    break;
                // Tag 24 is field 3 as individual varints. The element count comes from
                // iz.a(codedInput, 24). Before each element after the first, the loop calls
                // codedInput.a() again, the same call used to fetch a tag, so one tag comes before
                // each value.
                case 24: {
                    int length = iz.a(codedInput, 24);
                    int[] values = new int[length];
                    int count = 0;
                    for (int i = 0; i < length; i++) {
                        if (i != 0) {
                            codedInput.a();
                        }
                        int position = codedInput.i();
                        try {
                            // Values that da.a rejects with IllegalArgumentException are not
                            // stored, and count tracks only the accepted ones, so values may end
                            // with unused slots.
                            values[count] = da.a(codedInput.d());
                            count++;
                        } catch (IllegalArgumentException e) {
                            codedInput.e(position);
                            a(codedInput, 24);
                        }
                    }
                    if (count != 0) {
                        int existing = this.c == null ? 0 : this.c.length;
                        // If the list was empty and nothing was rejected, the read array is
                        // adopted as is. Otherwise a new array of existing + count is built; for
                        // example, 2 existing, 3 read and 1 rejected gives length 4, and the
                        // unused slot is left behind.
                        if (existing == 0 && count == values.length) {
                            this.c = values;
                            break;
                        }
                        int[] merged = new int[(existing + count)];
                        if (existing != 0) {
                            System.arraycopy(this.c, 0, merged, 0, existing);
                        }
                        System.arraycopy(values, 0, merged, existing, count);
                        this.c = merged;
                        break;
                    }
                    break;
                }
                case 26: {
                    // packed encoding
                    int limit = codedInput.c(codedInput.d());
                    int start = codedInput.i();
                    int count = 0;
                    // The first pass only counts the values da.a accepts, so the merged array can
                    // be sized exactly before anything is stored.
                    while (codedInput.h() > 0) {
                        try {
                            da.a(codedInput.d());
                            count++;
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    if (count != 0) {
                        // Rewinds to the block start for a second pass that fills the slots; the
                        // sizing relies on this pass accepting exactly the values the first pass
                        // counted.
                        codedInput.e(start);
                        int index = this.c == null ? 0 : this.c.length;
                        int[] merged = new int[(index + count)];
                        if (index != 0) {
                            System.arraycopy(this.c, 0, merged, 0, index);
                        }
                        while (codedInput.h() > 0) {
                            int position = codedInput.i();
                            try {
                                merged[index] = da.a(codedInput.d());
                                index++;
                            } catch (IllegalArgumentException e) {
                                codedInput.e(position);
                                // Rejected packed values are handed on under tag 24, the unpacked
                                // tag for field 3, not under the packed tag 26.
                                a(codedInput, 24);
                            }
                        }
                        this.c = merged;
                    }
                    codedInput.d(limit);
                    break;
                }
                // Field 4 repeats the field 3 logic with da.b as the check, first as individual
                // varints under tag 32 and then packed under tag 34.
                case 32: {
                    int length = iz.a(codedInput, 32);
                    int[] values = new int[length];
                    int count = 0;
                    for (int i = 0; i < length; i++) {
                        if (i != 0) {
                            codedInput.a();
                        }
                        int position = codedInput.i();
                        try {
                            values[count] = da.b(codedInput.d());
                            count++;
                        } catch (IllegalArgumentException e) {
                            codedInput.e(position);
                            a(codedInput, 32);
                        }
                    }
                    if (count != 0) {
                        int existing = this.d == null ? 0 : this.d.length;
                        if (existing == 0 && count == values.length) {
                            this.d = values;
                            break;
                        }
                        int[] merged = new int[(existing + count)];
                        if (existing != 0) {
                            System.arraycopy(this.d, 0, merged, 0, existing);
                        }
                        System.arraycopy(values, 0, merged, existing, count);
                        this.d = merged;
                        break;
                    }
                    break;
                }
                case 34: {
                    // packed encoding
                    int limit = codedInput.c(codedInput.d());
                    int start = codedInput.i();
                    int count = 0;
                    while (codedInput.h() > 0) {
                        try {
                            da.b(codedInput.d());
                            count++;
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    if (count != 0) {
                        codedInput.e(start);
                        int index = this.d == null ? 0 : this.d.length;
                        int[] merged = new int[(index + count)];
                        if (index != 0) {
                            System.arraycopy(this.d, 0, merged, 0, index);
                        }
                        while (codedInput.h() > 0) {
                            int position = codedInput.i();
                            try {
                                merged[index] = da.b(codedInput.d());
                                index++;
                            } catch (IllegalArgumentException e) {
                                codedInput.e(position);
                                a(codedInput, 32);
                            }
                        }
                        this.d = merged;
                    }
                    codedInput.d(limit);
                    break;
                }
                default:
                    if (super.a(codedInput, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    protected final int a() {
        int i = 0;
        int size = super.a();
        if (this.a != 0) {
            size += io.b(1, this.a);
        }
        if (this.b != 0) {
            size += io.b(2, this.b);
        }
        int dataSize;
        if (this.c != null && this.c.length > 0) {
            dataSize = 0;
            for (int j = 0; j < this.c.length; j++) {
                dataSize += io.a(this.c[j]);
            }
            // Each element adds its varint size from io.a plus one byte for its tag, since tag 24
            // or 32 fits in a single varint byte; for example, three one-byte values add 3 + 3 =
            // 6.
            size = (size + dataSize) + (this.c.length * 1);
        }
        if (this.d != null && this.d.length > 0) {
            dataSize = 0;
            while (i < this.d.length) {
                dataSize += io.a(this.d[i]);
                i++;
            }
            size = (size + dataSize) + (this.d.length * 1);
        }
        return size;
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
        int i;
        if (this.c != null && this.c.length > 0) {
            for (i = 0; i < this.c.length; i++) {
                // Each element is written with its own tag rather than as a packed block, which
                // matches the one tag byte per element counted in a().
                codedOutput.a(3, this.c[i]);
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (i = 0; i < this.d.length; i++) {
                codedOutput.a(4, this.d[i]);
            }
        }
        super.a(codedOutput);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ck)) {
            return false;
        }
        ck other = (ck) obj;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        if (!iu.a(this.c, other.c)) {
            return false;
        }
        if (!iu.a(this.d, other.d)) {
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
        // Seeds with 527 plus the class name hash, then adds a, the folded long b, iu.a of each
        // list and finally k, multiplying by 31 at each step.
        return ((((((((((getClass().getName().hashCode() + 527) * 31) + this.a) * 31)
                + ((int) (this.b ^ (this.b >>> 32)))) * 31)
                + iu.a(this.c)) * 31) + iu.a(this.d)) * 31)
                + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
    }
}

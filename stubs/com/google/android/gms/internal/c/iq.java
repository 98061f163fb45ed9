package com.google.android.gms.internal.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for Play services' nano message base with unknown-field store (the role of
 * protobuf-javanano's ExtendableMessageNano and its FieldArray), written from its callers in this
 * package. Fields a message does not know are kept in k and written after the known ones.
 */
public abstract class iq<M extends iq<M>> extends iw {
    /** Unknown fields, or null when none was read. */
    protected UnknownFields k;

    @Override
    protected int a() {
        return k == null ? 0 : k.size();
    }

    @Override
    public void a(io output) throws ed.c, ip {
        if (k != null) {
            k.write(output);
        }
    }

    /**
     * Keeps the field that starts with {@code tag} (already read) as an unknown field. Returns false
     * for an end-group tag, where the caller stops parsing.
     */
    protected final boolean a(in input, int tag) {
        int start = input.i();
        if (!input.skip(tag)) {
            return false;
        }
        if (k == null) {
            k = new UnknownFields();
        }
        k.add(tag, input.bytes(start, input.i() - start));
        return true;
    }

    /** Unknown fields by field number (ascending), each number keeping its records in read order. */
    public static final class UnknownFields {
        private final TreeMap<Integer, List<Record>> fields = new TreeMap<>();

        /** True when no unknown field is held. */
        public boolean b() {
            return fields.isEmpty();
        }

        void add(int tag, byte[] body) {
            fields.computeIfAbsent(tag >>> 3, n -> new ArrayList<>()).add(new Record(tag, body));
        }

        int size() {
            int size = 0;
            for (List<Record> records : fields.values()) {
                for (Record r : records) {
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(r.tag) + r.body.length;
                }
            }
            return size;
        }

        void write(io output) throws ip {
            for (List<Record> records : fields.values()) {
                for (Record r : records) {
                    output.raw(r.tag, r.body);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof UnknownFields && fields.equals(((UnknownFields) o).fields);
        }

        @Override
        public int hashCode() {
            return fields.hashCode();
        }
    }

    /** One unknown field: its tag and the bytes that followed the tag. */
    private static final class Record {
        final int tag;
        final byte[] body;

        Record(int tag, byte[] body) {
            this.tag = tag;
            this.body = body;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Record && tag == ((Record) o).tag && Arrays.equals(body, ((Record) o).body);
        }

        @Override
        public int hashCode() {
            return 31 * tag + Arrays.hashCode(body);
        }
    }

    /**
     * A message with no fields of its own (the plainest form taken for by, bz and cd, whose fields
     * the files do not show): everything it reads is kept as unknown fields and written back
     * unchanged, and two of the same class are equal when those are.
     */
    abstract static class Fieldless<M extends Fieldless<M>> extends iq<M> {
        Fieldless() {
            l = -1;
        }

        @Override
        public final iw a(in input) {
            while (true) {
                int tag = input.a();
                if (tag == 0 || !a(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (o == null || o.getClass() != getClass()) {
                return false;
            }
            UnknownFields other = ((Fieldless<?>) o).k;
            if (k != null && !k.b()) {
                return k.equals(other);
            }
            return other == null || other.b();
        }

        @Override
        public final int hashCode() {
            return (getClass().getName().hashCode() + 527) * 31 + (k != null && !k.b() ? k.hashCode() : 0);
        }
    }
}

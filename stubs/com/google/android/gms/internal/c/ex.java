package com.google.android.gms.internal.c;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * Stand-in for Play services' bundled protobuf-lite GeneratedMessageLite, with its Builder ({@link a}),
 * default-instance parser ({@link b}) and method numbers ({@link g}). Messages answer
 * {@link #a(int, Object, Object)} by method number. Building works; size, write and parse need the
 * message's schema, which this stand-in does not decode, so they throw UnsupportedOperationException.
 */
public abstract class ex<M extends ex<M, B>, B extends ex.a<M, B>> {

    /** Method numbers passed to {@link #a(int, Object, Object)} (protobuf-lite MethodToInvoke order, from 1). */
    public static final class g {
        public static final int a = 1; // get memoized isInitialized
        public static final int b = 2; // set memoized isInitialized
        public static final int c = 3; // build message info
        public static final int d = 4; // new mutable instance
        public static final int e = 5; // new builder
        public static final int f = 6; // get default instance
        public static final int g = 7; // get parser

        private g() {
        }
    }

    protected abstract Object a(int method, Object arg0, Object arg1);

    /** Serialized size in bytes; needs the schema, which is not decoded here. */
    public int getSerializedSize() {
        throw noSchema();
    }

    /** The message's wire bytes; needs the schema, which is not decoded here. */
    public byte[] toByteArray() {
        throw noSchema();
    }

    private UnsupportedOperationException noSchema() {
        return new UnsupportedOperationException(
                getClass().getName() + ": protobuf-lite schema (message info) not available; cannot size, write or parse");
    }

    /** An empty, unchangeable int list. */
    protected static fd h() {
        return IntList.EMPTY;
    }

    /** Message info as given by a message: its default instance, info string and objects (kept, not decoded). */
    protected static Object a(gj defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    /** Registers a message's default instance; kept for completeness, nothing reads it back. */
    protected static <T> void a(Class<T> type, T defaultInstance) {
    }

    /** Builder: edits its own copy of the message in {@code instance}. */
    public abstract static class a<M extends ex<M, B>, B extends a<M, B>> implements gj {
        private final M defaultInstance;
        protected M instance;

        protected a(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = defaultInstance;
        }

        /** Copy on write: the shared default instance is replaced by a new instance before the first change. */
        @SuppressWarnings("unchecked")
        protected void b() {
            if (instance == defaultInstance) {
                instance = (M) defaultInstance.a(g.d, null, null);
            }
        }
    }

    /** Parser built from a default instance; parsing needs the schema, which is not decoded here. */
    public static class b<T extends ex<T, ?>> implements gr<T> {
        private final T defaultInstance;

        public b(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parseFrom(byte[] data) {
            throw ((ex<?, ?>) defaultInstance).noSchema();
        }
    }

    /**
     * Only d appends here: add, set and remove throw UnsupportedOperationException even when
     * modifiable, unlike protobuf-lite's IntArrayList.
     */
    private static final class IntList extends AbstractList<Integer> implements fd {
        static final IntList EMPTY = new IntList(new int[0], false);

        private int[] values;
        private int size;
        private final boolean modifiable;

        private IntList(int[] values, boolean modifiable) {
            this.values = values;
            this.modifiable = modifiable;
        }

        @Override
        public boolean a() {
            return modifiable;
        }

        @Override
        public fd b(int capacity) {
            // A capacity below size is raised to size here; IntArrayList throws
            // IllegalArgumentException instead.
            IntList copy = new IntList(Arrays.copyOf(values, Math.max(capacity, size)), true);
            copy.size = size;
            return copy;
        }

        @Override
        public void d(int value) {
            if (!modifiable) {
                throw new UnsupportedOperationException();
            }
            if (size == values.length) {
                values = Arrays.copyOf(values, size == 0 ? 10 : size * 2);
            }
            values[size++] = value;
        }

        @Override
        public Integer get(int index) {
            if (index < 0 || index >= size) {
                throw new IndexOutOfBoundsException(String.valueOf(index));
            }
            return values[index];
        }

        @Override
        public int size() {
            return size;
        }
    }
}

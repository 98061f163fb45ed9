/*
 * Message type with a builder a, an enum b, and a dispatch method that maps an operation number to
 * a new instance, a new builder, a field table, the default instance or a lazily made parser.
 * Builder calls run b() and then change the builder's instance through the private setters. Field
 * zzhz records which single fields have been set: the 1 bit for the trigger type and the 2 bit for
 * the duration. zzic holds enum numbers as ints.
 */
package com.google.android.gms.internal.c;

public final class bm extends ex<bm, bm.a> implements gj {
    /**
     * Shared default instance; the builder starts from it and the static block registers it with
     * ex.
     */
    private static final bm zzie = new bm();
    /**
     * Parser cache, volatile so that the double-checked creation in case 5 publishes a fully built
     * parser.
     */
    private static volatile gr<bm> zzif = null;
    private static final fe<Integer, bu.a.b> zzid = new bn();
    private int zzhz;
    private long zzib;
    /**
     * Holds the int numbers of bu.a.b values, not the enum objects.
     */
    private fd zzic = h();
    /**
     * Stores the trigger type as its int number from b.a().
     */
    private int zzia;

    public static final class a extends ex.a<bm, bm.a> implements gj {
        private a() {
            super(bm.zzie);
        }

        public final bm.a a(long duration) {
            // Each builder setter calls b() before it touches super.instance.
            b();
            super.instance.a(duration);
            return this;
        }

        public final bm.a a(bm.b value) {
            b();
            super.instance.a(value);
            return this;
        }

        public final bm.a a(Iterable<? extends bu.a.b> values) {
            b();
            super.instance.a(values);
            return this;
        }
    }

    public enum b implements fb {
        UKNOWN_ACTIVITY_FENCE_TRIGGER_TYPE(0),
        DURING(1),
        STARTING(2),
        STOPPING(3);

        private static final fc<bm.b> e = new bp();
        private final int f;

        @Override
        public final int a() {
            return this.f;
        }

        private b(int value) {
            this.f = value;
        }

        /**
         * Maps 0 to 3 to the four constants; any other number, such as 7, gives null instead of
         * throwing.
         */
        public static bm.b a(int i) {
            switch (i) {
                case 0:
                    return UKNOWN_ACTIVITY_FENCE_TRIGGER_TYPE;
                case 1:
                    return DURING;
                case 2:
                    return STARTING;
                case 3:
                    return STOPPING;
                default:
                    return null;
            }
        }

        public static fc<bm.b> b() {
            return e;
        }
    }

    private bm() {
    }

    public static bm.a a() {
        // Asks the default instance for a builder through its a method with ex.g.e.
        return (bm.a) zzie.a(ex.g.e, null, null);
    }

    private final void a(long value) {
        // OR sets the 2 bit without clearing the 1 bit, so setting the duration keeps the trigger
        // type marked as set.
        this.zzhz |= 2;
        this.zzib = value;
    }

    private final void a(bm.b value) {
        // A null value throws before the bit or the field changes, so the message is left as it
        // was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.zzhz |= 1;
        this.zzia = value.a();
    }

    private final void a(Iterable<? extends bu.a.b> values) {
        // Grow the list into a mutable copy before appending.
        if (!this.zzic.a()) {
            fd protobufIntList = this.zzic;
            int size = protobufIntList.size();
            // The new capacity is double the size, or 10 when the list is empty: size 0 gives 10
            // and size 6 gives 12.
            this.zzic = protobufIntList.b(size == 0 ? 10 : size << 1);
        }
        for (bu.a.b value : values) {
            // Appends each value's number, so duplicates stay and the order of the values is kept.
            this.zzic.d(value.a());
        }
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        // method is one-based, and bo.a maps it to the case number, so case numbers are not the
        // raw method values.
        switch (bo.a[method - 1]) {
            case 1:
                return new bm();
            case 2:
                return new bm.a();
            case 3:
                // Passes the verifier objects for b and bu.a.b, together with the strings, to a
                // along with the default instance.
                Object[] objArr = new Object[]{"", "", bm.b.b(), "", "", bu.a.b.b()};
                return a(zzie, "", objArr);
            case 4:
                return zzie;
            case 5:
                gr messageParser = zzif;
                if (messageParser == null) {
                    // The second check under the class lock stops two threads from each installing
                    // a parser.
                    synchronized (bm.class) {
                        messageParser = zzif;
                        if (messageParser == null) {
                            messageParser = new ex.b<>(zzie);
                            zzif = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load after zzie has been created, registering bm and its default instance
        // with ex.
        ex.a(bm.class, zzie);
    }

    public static gr<bm> b() {
        // Gets a result from the default instance with ex.g.g and casts it to gr.
        return (gr) zzie.a(ex.g.g, null, null);
    }
}

package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' activity-type protobuf-lite enum holder. The real numbers are not known;
 * these follow the app's own activity order (de.lanberio.model.Signals.ActivityType, 0..7).
 */
public final class bu {
    private bu() {
    }

    public static final class a {
        private a() {
        }

        public enum b implements fb {
            IN_VEHICLE(0), ON_BICYCLE(1), ON_FOOT(2), STILL(3), UNKNOWN(4), TILTING(5), WALKING(6), RUNNING(7);

            /**
             * Empty here; EnumLiteMap normally finds values by number.
             */
            private static final fc<b> MAP = new fc<b>() {
            };
            private final int number;

            b(int number) {
                this.number = number;
            }

            @Override
            public int a() {
                return number;
            }

            public static fc<b> b() {
                return MAP;
            }
        }
    }
}

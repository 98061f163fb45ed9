package com.google.android.gms.location;

/**
 * Stand-in for Play services' detected-activity result (com.google.android.gms.location.c), which
 * no registry serves here: it holds one activity code, and a() returns it. The codes are the
 * positions the caller (PhoneInfoUtils.getActivityType) maps them to: 0 in vehicle, 1 on bicycle,
 * 2 on foot, 3 still, 4 unknown, 5 tilting, 6 walking, 7 running.
 */
public class c {

    private final int type;

    public c(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }
}

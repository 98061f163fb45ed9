/*
 * Empty fe implementation with no members; bm keeps one in zzid.
 */
package com.google.android.gms.internal.c;

final class bn implements fe<Integer, bu.a.b> {
    bn() {
    }
}

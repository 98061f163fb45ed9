/*
 * Binder interface with two calls that share a callback and three strings, and differ only in the
 * final argument's type, ao or k.
 */
package com.google.android.gms.internal.c;

import android.os.IInterface;

public interface bi extends IInterface {
    void a(bg callback, String tag, String packageName, String fenceKey, ao pi);

    void a(bg callback, String tag, String packageName, String fenceKey, k pi);
}

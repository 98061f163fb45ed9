/*
 * Binder interface for delivering results: each overload takes a Status, either alone, with one or
 * two DataHolders, or with one of ak, ai, e or bk.
 */
package com.google.android.gms.internal.c;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface bg extends IInterface {
    void a(Status status);

    void a(Status status, DataHolder data);

    void a(Status status, DataHolder data1, DataHolder data2);

    void a(Status status, ak result);

    void a(Status status, ai result);

    void a(Status status, e result);

    void a(Status status, bk result);
}

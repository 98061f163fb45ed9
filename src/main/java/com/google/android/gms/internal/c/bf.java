/*
 * Callback interface whose one method receives a Status.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

public interface bf {
    void a(Status status);
}

/*
 * Receiving side of bg. The constructor registers the interface descriptor with ah. The method a
 * turns an incoming transaction code into a call to the matching bg overload, reading each
 * argument from data with ba.a and that type's CREATOR.
 */
package com.google.android.gms.internal.c;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class bh extends ah implements bg {
    public bh() {
        super("com.google.android.gms.contextmanager.internal.IContextManagerPendingResult");
    }

    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1, 2, 3, 5, 6, 7 and 8 are handled; 4 and any other code fall to default and
        // return false with nothing written to reply.
        switch (code) {
            case 1:
                a(ba.a(data, Status.CREATOR));
                break;
            case 2:
                // Arguments are read in parameter order, so for code 2 the Status comes first and
                // then the two DataHolders; the sender must write them in that order.
                a(ba.a(data, Status.CREATOR), ba.a(data, DataHolder.CREATOR), ba.a(data, DataHolder.CREATOR));
                break;
            case 3:
                a(ba.a(data, Status.CREATOR), ba.a(data, bk.CREATOR));
                break;
            case 5:
                a(ba.a(data, Status.CREATOR), ba.a(data, DataHolder.CREATOR));
                break;
            case 6:
                a(ba.a(data, Status.CREATOR), ba.a(data, e.CREATOR));
                break;
            case 7:
                a(ba.a(data, Status.CREATOR), ba.a(data, ak.CREATOR));
                break;
            case 8:
                a(ba.a(data, Status.CREATOR), ba.a(data, ai.CREATOR));
                break;
            default:
                return false;
        }
        // Only handled codes reach this point, so each of them writes the no-exception marker and
        // returns true.
        reply.writeNoException();
        return true;
    }
}

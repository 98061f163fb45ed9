package com.google.android.gms.internal.c;

import java.io.IOException;

/**
 * Stand-in for Play services' nano write error (the role of protobuf-javanano's
 * CodedOutputByteBufferNano.OutOfSpaceException): thrown by {@link io} when a write does not fit
 * the buffer. Written from its callers (the throws clauses of the messages' a(io)).
 */
public class ip extends IOException {
    public ip(String message) {
        super(message);
    }
}

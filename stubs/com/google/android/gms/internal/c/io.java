package com.google.android.gms.internal.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

/**
 * Stand-in for Play services' nano coded output (the role of protobuf-javanano's
 * CodedOutputByteBufferNano), written from its callers in this package as an adapter over that
 * served class. Static b(..)/a(..) give sizes, instance a(..) write; a write that does not fit
 * the buffer throws {@link ip}.
 */
public final class io {
    private final CodedOutputByteBufferNano nano;

    public io(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public io(byte[] buffer, int offset, int length) {
        nano = CodedOutputByteBufferNano.newInstance(buffer, offset, length);
    }

    private static ip fail(IOException e) {
        ip error = new ip(e.getMessage());
        error.initCause(e);
        return error;
    }

    /** Size of a tagged int32 field. */
    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    /** Size of a tagged int64 field. */
    public static int b(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    /** Size of a tagged string field. */
    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    /** Size of a tagged message field: tag, length and body. Caches the body size in the message. */
    public static int b(int field, iw message) {
        int size = message.a();
        message.l = size;
        return CodedOutputByteBufferNano.computeTagSize(field)
                + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
    }

    /** Size of a tag. */
    public static int b(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }

    /** Size of an int32 varint without tag. */
    public static int a(int value) {
        return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
    }

    /** Size of a string without tag (length and UTF-8 bytes). */
    public static int a(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    public void a(int field, int value) throws ip {
        try {
            nano.writeInt32(field, value);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void a(int field, long value) throws ip {
        try {
            nano.writeInt64(field, value);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void a(int field, String value) throws ip {
        try {
            nano.writeString(field, value);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void a(int field, double value) throws ip {
        try {
            nano.writeDouble(field, value);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void a(int field, float value) throws ip {
        try {
            nano.writeFloat(field, value);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /**
     * Writes a tagged message field. The length is the size cached by {@link #b(int, iw)} when the
     * enclosing message was sized, else it is computed here.
     */
    public void a(int field, iw message) throws ed.c, ip {
        int size = message.l;
        if (size < 0) {
            size = message.a();
            message.l = size;
        }
        try {
            nano.writeTag(field, 2);
            nano.writeRawVarint32(size);
        } catch (IOException e) {
            throw fail(e);
        }
        message.a(this);
    }

    /** Writes a tagged protobuf-lite message field (ce field 6) from the message's encoded body. */
    public void a(int field, ex<?, ?> message) throws ed.c, ip {
        // Unlike protobuf-lite, ex's toByteArray throws UnsupportedOperationException, so this
        // fails unless a message overrides it.
        byte[] body = message.toByteArray();
        try {
            nano.writeTag(field, 2);
            nano.writeRawVarint32(body.length);
            nano.writeRawBytes(body);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Writes a tag from field number and wire type. */
    public void c(int field, int wireType) throws ip {
        try {
            nano.writeTag(field, wireType);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void a(byte value) throws ip {
        try {
            nano.writeRawByte(value);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Writes an unknown field kept by {@link iq}: its tag, then its bytes as read. */
    void raw(int tag, byte[] body) throws ip {
        try {
            nano.writeRawVarint32(tag);
            nano.writeRawBytes(body);
        } catch (IOException e) {
            throw fail(e);
        }
    }
}

package com.google.android.gms.internal.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for Play services' nano coded input (the role of protobuf-javanano's
 * CodedInputByteBufferNano), written from its callers in this package as an adapter over that
 * served class. The messages' parse methods declare no exception, so a read error (truncated or
 * malformed input) is thrown as an UncheckedIOException; never as an IllegalArgumentException,
 * which the messages catch as "enum value out of range".
 */
public final class in {
    private final CodedInputByteBufferNano nano;

    public in(byte[] data) {
        this(data, 0, data.length);
    }

    public in(byte[] data, int offset, int length) {
        nano = CodedInputByteBufferNano.newInstance(data, offset, length);
    }

    private static UncheckedIOException fail(IOException e) {
        return new UncheckedIOException(e);
    }

    /** Reads a tag; 0 at the end of the input or of the current limit. */
    public int a() {
        try {
            return nano.readTag();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public String b() {
        try {
            return nano.readString();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Pushes a limit {@code length} bytes ahead; returns the old limit for {@link #d(int)}. */
    public int c(int length) {
        try {
            return nano.pushLimit(length);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Reads an int32 varint. */
    public int d() {
        try {
            return nano.readInt32();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void d(int oldLimit) {
        nano.popLimit(oldLimit);
    }

    /** Reads an int64 varint. */
    public long e() {
        try {
            return nano.readInt64();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Rewinds to a position taken with {@link #i()}. */
    public void e(int position) {
        nano.rewindToPosition(position);
    }

    /** Reads four little-endian bytes. */
    public int f() {
        try {
            return nano.readFixed32();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Reads eight little-endian bytes. */
    public long g() {
        try {
            return nano.readFixed64();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Bytes left before the current limit. */
    public int h() {
        return nano.getBytesUntilLimit();
    }

    public int i() {
        return nano.getPosition();
    }

    /** Reads a length-delimited message into {@code message}, merging with what it holds. */
    public void a(iw message) {
        try {
            // No nesting depth is counted here; CodedInputByteBufferNano.readMessage throws past
            // its recursion limit.
            int oldLimit = nano.pushLimit(nano.readRawVarint32());
            message.a(this);
            nano.checkLastTagWas(0);
            nano.popLimit(oldLimit);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Reads a length-delimited protobuf-lite message (ce field 6) through its parser. */
    public <T> T a(gr<T> parser) {
        byte[] body;
        try {
            body = nano.readBytes();
        } catch (IOException e) {
            throw fail(e);
        }
        return parser.parseFrom(body);
    }

    /** Skips the field whose tag was just read; false for an end-group tag. For {@link iq}. */
    boolean skip(int tag) {
        try {
            return nano.skipField(tag);
        } catch (IOException e) {
            throw fail(e);
        }
    }

    /** Copy of {@code length} bytes from position {@code start}. For {@link iq}. */
    byte[] bytes(int start, int length) {
        return nano.getData(start, length);
    }

    /** For {@link iz}. */
    CodedInputByteBufferNano nano() {
        return nano;
    }
}

package fix.std.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import fix.std.buffer.GrowableBytes;
import fix.std.error.Described;
import fix.std.error.ErrorException;

/**
 * Static helpers for streams, throwables, threads and the null checks used throughout the library.
 */
public final class FileUtils {
	public static final Charset UTF_8 = StandardCharsets.UTF_8;

	private FileUtils() {
	}

	public static boolean isNullOrEmpty(String s) {
		return StringUtils.isNullOrEmpty(s);
	}

	public static boolean isBlank(String s) {
		return StringUtils.isBlank(s);
	}

	public static boolean isNullOrEmptyArray(Object[] a) {
		return a == null || a.length == 0;
	}

	/**
	 * Null-safe equals: two nulls are equal.
	 */
	public static boolean equal(Object a, Object b) {
		// When a is not null, a.equals decides, so equal(x, null) leaves the answer to x.
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * One line for logs and dialogs: the describe() text of a Described, else the (localized)
	 * message, which for a FixException is its composed message; without a message, the simple
	 * class name.
	 */
	public static String describe(Throwable t) {
		// Described comes first: its describe() wins over any message.
		if (t instanceof Described)
			return ((Described) t).describe();
		String s = t.getLocalizedMessage();
		// An empty message counts as none: new Exception("") gives "Exception".
		return isNullOrEmpty(s) ? t.getClass().getSimpleName() : s;
	}

	/**
	 * The printed stack trace, causes included.
	 */
	public static String stackTraceToString(Throwable t) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/**
	 * "Class.method" of the method depth frames up: 1 is the method calling callerName, 2 that
	 * method's caller. Never empty.
	 */
	public static String callerName(int depth) {
		// Frame 0 is callerName itself, so depth 1 is its caller.
		StackTraceElement[] stack = new Throwable().getStackTrace();
		// A negative or too large depth gives "unknown" instead of an index exception.
		if (depth < 0 || depth >= stack.length)
			return "unknown";
		String cls = stack[depth].getClassName();
		// The package is stripped: "a.b.Foo" and "bar" give "Foo.bar". A nested class keeps its
		// "$" part.
		return cls.substring(cls.lastIndexOf('.') + 1) + '.' + stack[depth].getMethodName();
	}

	/**
	 * Closes c, ignoring null and any failure.
	 */
	public static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (Exception ignore) {
		}
	}

	/**
	 * Sleeps ms milliseconds; an interrupt ends the sleep early and stays flagged on the thread.
	 */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Thread.sleep cleared the flag when it threw. Setting it again lets callers further
			// up still see the interrupt.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Reads in to its end without closing it; name is used in the error text only.
	 */
	public static GrowableBytes readStream(InputStream in, String name) throws ErrorException {
		GrowableBytes data = new GrowableBytes();
		try {
			while (true) {
				// There must be room before the read: a read of zero bytes returns 0, and the loop
				// would never end.
				if (data.getLength() == data.capacity())
					data.ensureCapacity(-1);
				int n = in.read(data.getBytes(), data.getLength(), data.capacity() - data.getLength());
				// Only -1 is the end of the stream. A read of 0 bytes loops again.
				if (n < 0)
					return data;
				data.setLength(data.getLength() + n);
			}
		} catch (IOException e) {
			// Any read failure becomes ERR_FILELOAD with name in its text, and the bytes read so
			// far are dropped.
			throw ErrorException.ErrorCode.ERR_FILELOAD.withCause(e, name);
		}
	}
}

package fix.std.logging;

import fix.std.app.BaseApp;
import fix.std.collect.CachedSnapshotList;
import fix.std.collect.ImmutableArray;
import fix.std.utils.FileUtils;

/**
 * A simple logging facility. To redirect the message to the convenient file
 * system location, install instance of {@link FileLogSink}
 *
 * @see fix.std.logging.FileLogSink
 */
public final class Logger implements LogApi
{
	/**
	 * Sinks are read through snapshots, so a sink may add or remove sinks while a message is being
	 * dispatched without disturbing the loop.
	 */
	private final static CachedSnapshotList<LogSink> sinks = CachedSnapshotList
			.of(LogSink.class);

	private Logger()
	{
	}

	/**
	 * Add specified log sink
	 *
	 * @param sink
	 */
	public static void addSink(final LogSink sink)
	{
		assert sink != null;
		// Adding the same sink twice is a caller error; with assertions off it would receive every
		// message twice.
		assert !sinks.contains(sink);

		sinks.add(sink);
	}

	/**
	 * Remove the specified log sink
	 *
	 * @param sink
	 */
	public static void removeSink(final LogSink sink)
	{
		assert sink != null;

		sinks.delete(sink);
	}

	/**
	 * Dispatch the given log message
	 *
	 * @param msg
	 */
	private static void dispatch(final LogRecord msg)
	{
		// Debug records reach this point only when logging is enabled; the public debug methods
		// check that before building the record.
		assert msg.level != LogLevel.DEBUG || BaseApp.isLoggingEnabled();

		// Iterate a snapshot taken once, so sinks added or removed during dispatch take effect
		// only from the next message.
		final ImmutableArray<LogSink> sinks = Logger.sinks.snapshot();

		// Sinks are called from the most recently added to the oldest.
		for (int i = sinks.size() - 1; i >= 0; --i)
		{
			sinks.get(i).log(msg);
		}
	}

	/**
	 * Post the general information message
	 *
	 * @param tag
	 * @param message
	 */
	public static void info(final String tag, final Object message)
	{
		dispatch(new LogRecord(tag, LogLevel.INFO, message));
	}

	/**
	 * Post the debug message
	 *
	 * @param tag
	 * @param pattern
	 * @param args
	 */
	public static void debugf(final String tag, final String pattern,
			final Object... args)
	{
		if (BaseApp.isLoggingEnabled())
		{
			dispatch(new LogRecord(tag, LogLevel.DEBUG, pattern, args));
		}
	}

	/**
	 * Post the exception as a warning
	 *
	 * @param tag
	 * @param t
	 */
	public static void warn(final String tag, final Throwable t)
	{
		// The stack trace is flattened to text so every sink receives a plain warning message.
		warning(tag, FileUtils.stackTraceToString(t));
	}

	/**
	 * Post the debug message
	 *
	 * @param tag
	 * @param message
	 */
	public static void debug(final String tag, final Object message)
	{
		// Checking first avoids building a record whose message object would only be discarded.
		if (BaseApp.isLoggingEnabled())
		{
			dispatch(new LogRecord(tag, LogLevel.DEBUG, message));
		}
	}

	/**
	 * Post the general information message
	 *
	 * @param tag
	 * @param pattern
	 */
	public static void infof(final String tag, final String pattern, final Object... args)
	{
		dispatch(new LogRecord(tag, LogLevel.INFO, pattern, args));
	}

	/**
	 * Post the exception as an error
	 *
	 * @param tag
	 * @param e
	 */
	public static void error(final String tag, final Throwable e)
	{
		// The exception is sent as its stack trace string at ERROR level.
		errorMessage(tag, FileUtils.stackTraceToString(e));
	}

	/**
	 * Post the warning message
	 *
	 * @param tag
	 * @param message
	 */
	public static void warning(final String tag, final Object message)
	{
		dispatch(new LogRecord(tag, LogLevel.WARNING, message));
	}

	/**
	 * Post the warning message
	 *
	 * @param tag
	 * @param pattern
	 * @param args
	 */
	public static void warningf(final String tag, final String pattern,
			final Object... args)
	{
		dispatch(new LogRecord(tag, LogLevel.WARNING, pattern, args));
	}

	/**
	 * Post the error message
	 *
	 * @param tag
	 * @param message
	 */
	public static void errorMessage(final String tag, final Object message)
	{
		dispatch(new LogRecord(tag, LogLevel.ERROR, message));
	}

	/**
	 * Post the error message
	 *
	 * @param tag
	 * @param pattern
	 * @param args
	 */
	public static void errorf(final String tag, final String pattern,
			final Object... args)
	{
		dispatch(new LogRecord(tag, LogLevel.ERROR, pattern, args));
	}
}

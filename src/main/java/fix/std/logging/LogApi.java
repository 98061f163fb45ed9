/*
 * Defines the logging types: LogRecord holds a tag, level, message and optional format arguments
 * with its creation time, LogLevel lists the severities, and LogSink is the receiver each sink
 * overrides. Records format lazily and cache both the formatted message and the rendered line,
 * sharing one static buffer and one date format under a single lock.
 */
package fix.std.logging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import fix.std.collect.ImmutableArray;
import fix.std.utils.FileUtils;
import fix.std.value.EnumValue;

public interface LogApi
{
	public final static class LogRecord
	{
		/**
		 * Guards BUFFER and TIME_FORMAT, since StringBuilder and SimpleDateFormat do not support
		 * concurrent use.
		 */
		private final static Object LOCK = new Object();

		private final static StringBuilder BUFFER = new StringBuilder(1000);
		private final static DateFormat TIME_FORMAT = new SimpleDateFormat(
				"HH:mm:ss.SSS",
				Locale.ROOT);

		/**
		 * Set at construction, so it is the time the record was made, not the time a sink writes
		 * it.
		 */
		public final long timestamp = System.currentTimeMillis();
		public final String tag;
		public final LogLevel level;
		public final String message;
		public final Object[] args;

		/**
		 * Caches filled on the first call of format and toString; neither is recomputed once set.
		 */
		private String formatted;
		private String rendered;

		/**
		 * Create new message
		 *
		 * @param tag
		 * @param level
		 * @param message
		 */
		LogRecord(final String tag, final LogLevel level, final Object message)
		{
			this.tag = tag;
			this.level = level;
			// Null becomes the text "null"; any other object is turned to a string and trimmed.
			this.message = message == null ? "null" : message.toString()
					.trim();
			this.args = null;
		}

		/**
		 * Create new message
		 *
		 * @param tag
		 * @param level
		 * @param message
		 * @param args
		 */
		LogRecord(final String tag,
				final LogLevel level,
				final String message,
				final Object... args)
		{
			// Checked only with assertions enabled; the null branch below still handles a null
			// message.
			assert !FileUtils.isNullOrEmpty(message);

			this.tag = tag;
			this.level = level;
			this.message = message == null ? "null" : message.trim();
			this.args = args;
		}

		/**
		 * Return formatted message
		 */
		public String format()
		{
			if (formatted != null)
			{
				return formatted;
			}

			// With no arguments the message is used as is, so a literal percent sign needs no
			// escaping.
			if (FileUtils.isNullOrEmptyArray(args))
			{
				formatted = this.message;

				return formatted;
			}
			synchronized (LOCK)
			{
				try
				{
					// Locale.US fixes number formatting; a malformed pattern or mismatched
					// arguments fall back to the raw message instead of throwing.
					formatted = String.format(Locale.US, message, args);
				}
				catch (final Throwable t)
				{
					formatted = message;
				}
			}
			return formatted;
		}

		/**
		 * Return string representation
		 */
		@Override
		public String toString()
		{
			if (rendered != null)
			{
				return rendered;
			}
			assert TIME_FORMAT != null;

			synchronized (LOCK)
			{
				BUFFER.setLength(0);
				// Produces "tag | HH:mm:ss.SSS | LEVEL | message", for example "Net | 14:02:07.123
				// | INFO | connected".
				BUFFER.append(tag)
						.append(" | ")
						.append(TIME_FORMAT.format(timestamp))
						.append(" | ")
						.append(level.name())
						.append(" | ")
						.append(format());
				rendered = BUFFER.toString();
			}
			return rendered;
		}
	}

	enum LogLevel implements EnumValue.EnumItem
	{
		/**
		 * Debug
		 * messages
		 */
		DEBUG,

		/**
		 * Common
		 * information
		 */
		INFO,

		/**
		 * Warnings
		 */
		WARNING,

		/**
		 * Errors
		 */
		ERROR,

		/**
		 * Critical
		 * errors
		 */
		CRITICAL,

		/**
		 * None
		 */
		NONE;

		/**
		 * The values() array is copied once and the same array is returned by every all() call.
		 */
		private final static ImmutableArray<LogLevel> LEVELS = ImmutableArray
				.of(LogLevel.values());

		public static ImmutableArray<LogLevel> all()
		{
			return LEVELS;
		}

		/**
		 * Return user-friendly name
		 */
		@Override
		public String describe()
		{
			return name();
		}

		/**
		 * Return user-friendly description
		 */
		@Override
		public String getLabel()
		{
			return name();
		}

		/**
		 * Return true if this level is none
		 */
		public boolean isNone()
		{
			return this == LogLevel.NONE;
		}
	}

	/**
	 * Log message sink
	 */
	public abstract class LogSink
	{
		/**
		 * Called by Logger's dispatch once per record for each registered sink.
		 */
		protected abstract void log(LogRecord record);
	}
}

package fix.std.logging;

import android.util.Log;

import fix.std.app.BaseApp;
import fix.std.logging.LogApi.LogRecord;
import fix.std.logging.LogApi.LogSink;

public final class LogcatSink extends LogSink
{
	private static LogcatSink instance;

	/**
	 * Create new logcat sink
	 */
	private LogcatSink()
	{
		Logger.addSink(this);
	}

	/**
	 * Install the logcat sink, if not yet installed
	 */
	public static void install()
	{
		if (LogcatSink.instance != null)
		{
			return;
		}
		LogcatSink.instance = new LogcatSink();
	}

	/**
	 * Post log message to android logcat
	 *
	 * @param record
	 */
	@Override
	protected void log(final LogRecord record)
	{
		// Prefixing with the app tag groups this app's entries in logcat while keeping the
		// record's own tag.
		final String androidTag = BaseApp.getTag() + "-" + record.tag;

		switch (record.level)
		{
			case DEBUG:
				Log.d(androidTag,
						record.format());
				break;
			case INFO:
				Log.i(androidTag,
						record.format());
				break;
			case WARNING:
				Log.w(androidTag,
						record.format());
				break;
			case ERROR:
			// CRITICAL shares ERROR priority, since logcat has no higher level used here.
			case CRITICAL:
				Log.e(androidTag,
						record.format());
				break;
			// Records with level NONE are not expected here and are dropped when assertions are
			// off.
			default:
				assert false;
				break;
		}
	}
}

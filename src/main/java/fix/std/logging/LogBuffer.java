package fix.std.logging;

/**
 * Log lines held in memory: the file sink buffers its lines unless it flushes each one.
 */
public final class LogBuffer
{
	/**
	 * No instances: only the static flush is used.
	 */
	private LogBuffer()
	{
	}

	/**
	 * Write the buffered lines out to their file
	 */
	public static void flush()
	{
		FileLogSink.flushWriter();
	}
}

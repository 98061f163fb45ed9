/*
 * Writes each log record as one semicolon-separated line to a file on device storage. init creates
 * the single instance, whose constructor resolves the file, opens an appending buffered writer and
 * registers with Logger; shutdown unregisters and closes it. resolveFile falls back to
 * DEFAULT_FILE when the requested file cannot be written or created. Each log call, under the
 * sink's monitor, reopens the writer if the base file has vanished, appends the line, optionally
 * flushes, and cuts the file to its later half once the running size passes 1,000,000.
 */
package fix.std.logging;

import android.util.Log;

import fix.std.FxaResourceIds;
import fix.std.app.BaseApp;
import fix.std.error.Reportable;
import fix.std.logging.LogApi.LogRecord;
import fix.std.logging.LogApi.LogSink;
import fix.std.utils.FileUtils;
import fix.std.utils.ResourceUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileLogSink extends LogSink
{
	/**
	 * Fallback target named log.txt in the app directory; resolveFile compares against it so the
	 * fallback path ends instead of recursing again.
	 */
	private final static File DEFAULT_FILE = new File(BaseApp.getAppDir()
			.getAbsolutePath(),
			"log.txt");

	/**
	 * The one registered sink: init does nothing while it is set, and shutdown clears it.
	 */
	private static FileLogSink instance;

	private final DateFormat dayFormat = new SimpleDateFormat("dd.MM",
			Locale.getDefault());
	private final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS",
			Locale.getDefault());
	private final File baseFile;
	/**
	 * When true, every record is flushed right after its newline, costing a disk write per line.
	 */
	private final boolean flushEachLine;

	/**
	 * Running size estimate: set to the file length when the writer opens, then raised by each
	 * appended text length plus one per newline.
	 */
	private long bytesWritten;
	private BufferedWriter writer;
	/**
	 * The file actually written, which can differ from baseFile after a fallback; null while
	 * closed.
	 */
	private File file;

	/**
	 * Create new sink
	 *
	 * @param file
	 * @param flushEachLine
	 */
	private FileLogSink(final File file, final boolean flushEachLine)
	{
		this.baseFile = file;
		this.flushEachLine = flushEachLine;
		// The writer is opened before registering, so the first dispatched record finds either a
		// writer or a closed sink.
		openWriter();
		Logger.addSink(this);
	}

	/**
	 * Resolve a writable log file, falling back to the default one
	 */
	private static File resolveFile(File candidate)
	{
		try
		{
			// A relative path that does not exist yet is made canonical first, which resolves it
			// against the process working directory.
			if (!candidate.exists() && candidate.getPath().charAt(0) != '/')
			{
				candidate = candidate.getCanonicalFile();
			}
			if (candidate.exists())
			{
				if (candidate.canWrite())
				{
					return candidate;
				}

				// The fallback file itself is read-only: report it and return null, which leaves
				// the sink closed; without this check the fallback below would call itself
				// forever.
				if (FileLogSink.DEFAULT_FILE.equals(candidate))
				{
					Logger.errorMessage("FXlogFile",
							FileLogMessage.MSG_FLOG_FDEFAPP.getMessage("log.txt"));
					return null;
				}
				Logger.warning("FXlogFile",
						FileLogMessage.MSG_FLOG_FAPP.getMessage(candidate));

				return resolveFile(FileLogSink.DEFAULT_FILE);
			}


			// The file is missing: create its parent directories, then the file; if createNewFile
			// returns false the default file is tried instead.
			final File parent = candidate.getCanonicalFile()
					.getParentFile();

			if (parent != null)
			{
				parent.mkdirs();
			}
			if (candidate.createNewFile())
			{
				return candidate;
			}

			Logger.warning("FXlogFile",
					FileLogMessage.MSG_FLOG_FILE.getMessage(candidate));

			return resolveFile(FileLogSink.DEFAULT_FILE);
		}
		catch (final Throwable t)
		{
			Logger.warningf("FXlogFile", FileLogMessage.MSG_FLOG_INIT.getMessage(),
					t);
		}
		// After an exception the candidate is returned unchanged; openWriter then tries to open it
		// and closes again if that fails.
		return candidate;
	}

	public static void shutdown()
	{
		if (FileLogSink.instance != null)
		{
			Logger.removeSink(FileLogSink.instance);
			FileLogSink.instance.close();
			FileLogSink.instance = null;
		}
	}

	/**
	 * Write out the lines the writer still buffers
	 */
	static void flushWriter()
	{
		final FileLogSink sink = FileLogSink.instance;
		if (sink == null)
		{
			return;
		}
		// Locking on the sink keeps this flush from running while log or rotate is using or
		// replacing the writer.
		synchronized (sink)
		{
			try
			{
				if (sink.writer != null)
				{
					sink.writer.flush();
				}
			}
			catch (final IOException ignored)
			{
			}
		}
	}

	/**
	 * Initialize the sink
	 *
	 * @param file
	 * @param flushEachLine
	 */
	public static void init(final File file, final boolean flushEachLine)
	{
		// A second init is ignored, even with a different file or flag.
		if (FileLogSink.instance != null)
		{
			return;
		}
		FileLogSink.instance = new FileLogSink(file,
				flushEachLine);
	}

	/**
	 * Append text and count its length
	 *
	 */
	private void appendText(final String text) throws IOException
	{
		// Adds the character count, which is below the encoded byte count whenever text holds
		// multi-byte characters.
		bytesWritten += text.length();
		writer.append(text);
	}

	/**
	 * Keep only the second half of the log file once it grows too large
	 *
	 */
	private void rotate() throws IOException
	{
		// Example: a file opened at 600,000 bytes is cut once another 400,000 characters have been
		// appended.
		if (bytesWritten < 1000000)
		{
			return;
		}
		writer.flush();
		writer.close();
		final FileInputStream fis = new FileInputStream(file);
		// Skips half the length, then discards up to and including the next newline so the kept
		// part starts on a whole line; for a 1,000,000-byte file about the last 500,000 bytes are
		// copied.
		fis.skip(file.length() / 2);
		final File tmp = new File(file.getParent(), "FXlogFile");
		final FileOutputStream fos = new FileOutputStream(tmp);
		final byte[] buffer = new byte[10000];
		int bytesRead = fis.read();
		while (bytesRead >= 0 && bytesRead != '\n')
		{
			bytesRead = fis.read();
		}
		while ((bytesRead = fis.read(buffer)) > 0)
		{
			fos.write(buffer,
					0,
					bytesRead);
		}
		fis.close();
		fos.close();
		// The trimmed copy replaces the original, and openWriter reopens it with bytesWritten
		// reset to its new, roughly halved length.
		file.delete();
		tmp.renameTo(file);
		openWriter();
	}

	/**
	 * Close the writer and forget the current file
	 *
	 */
	private void closeWriter()
	{
		FileUtils.closeQuietly(writer);
		writer = null;
		file = null;
	}

	/**
	 * Open the writer on the resolved log file
	 */
	private void openWriter()
	{
		// Closing first lets this serve both the first open and every later reopen.
		closeWriter();
		try
		{
			// The file is resolved anew each time, so a deleted file is recreated or the default
			// is used.
			this.file = resolveFile(baseFile);
			if (file != null)
			{
				bytesWritten = file.length();
				writer = new BufferedWriter(new FileWriter(file,
						true),
						10000);
			}
		}
		catch (final Throwable t)
		{
			Logger.errorf("FXlogFile",
					FileLogMessage.MSG_FLOG_INIT.getMessage(),
					t);
			closeWriter();
		}
	}

	/**
	 * Close file sink
	 */
	private synchronized void close()
	{
		closeWriter();
	}

	/**
	 * Append the record to the log file
	 *
	 * @param record
	 */
	@Override
	protected void log(final LogRecord record)
	{
		// Unsynchronized early check; it is repeated inside the lock after any reopen.
		if (!isOpen())
		{
			return;
		}
		final Date date = new Date(record.timestamp);

		synchronized (this)
		{
			// If baseFile has been removed, the writer is reopened through resolveFile before this
			// record is written.
			if (!baseFile.exists())
			{
				openWriter();

				if (!isOpen())
				{
					return;
				}
			}

			try
			{
				// Line layout is day;time;level;tag;message, with day as dd.MM and time as
				// HH:mm:ss.SSS in the default locale.
				appendText(dayFormat.format(date));
				appendText(";");
				appendText(timeFormat.format(date));
				appendText(";");
				appendText(record.level.name());
				appendText(";");
				appendText(record.tag);
				appendText(";");
				appendText(record.format());
				writer.newLine();
				bytesWritten++;

				if (flushEachLine)
				{
					writer.flush();
				}
				// Rotation runs after the line is written, and the newest line always lies in the
				// kept half.
				rotate();
			}
			catch (final IOException ignored)
			{
				// On an I/O failure the writer is reopened on a freshly resolved file; this record
				// is not retried.
				openWriter();
			}
			catch (final Throwable t)
			{
				// Other errors go straight to logcat, since reporting them through Logger would
				// call back into this sink.
				Log.e("FXlogFile", FileUtils.stackTraceToString(t));
			}
		}
	}

	/**
	 * Return true if this sink is open
	 */
	public boolean isOpen()
	{
		return writer != null;
	}

	/**
	 * The sink's own diagnostic messages, each read from its string resource only when requested.
	 */
	enum FileLogMessage implements Reportable
	{
		/*
		 * Messages.
		 */
		MSG_FLOG_FILE(FxaResourceIds.StringIds.FXA_MSG_FLOG_FILE),
		MSG_FLOG_FAPP(FxaResourceIds.StringIds.FXA_MSG_FLOG_FAPP),
		MSG_FLOG_FDEFAPP(FxaResourceIds.StringIds.FXA_MSG_FLOG_FDEFAPP),
		MSG_FLOG_INIT(FxaResourceIds.StringIds.FXA_MSG_FLOG_INIT);

		final private int resId;

		/**
		 * Create message with the given resource id
		 *
		 * @param resId
		 */
		FileLogMessage(final int resId)
		{
			this.resId = resId;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see fix.std.error.Reportable#getMessage()
		 */
		@Override
		public String getMessage()
		{
			return ResourceUtils.getString(resId);
		}

		@Override
		public String describe()
		{
			return getMessage();
		}

		/**
		 * Return the message formatted with the given arguments
		 */
		public String getMessage(final Object... args)
		{
			// Arguments fill the placeholders of the resource string, such as the file passed for
			// MSG_FLOG_FAPP.
			return ResourceUtils.getFormattedString(resId,
					args);
		}
	}
}

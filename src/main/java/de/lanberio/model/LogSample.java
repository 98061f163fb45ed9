/*
 * Turns one log record into a block named "log" holding its time, level, tag and formatted text,
 * and reads that block back. The record constructor maps the logging library's severity to the
 * local LogLevel and formats the message once, keeping the resulting string. write and the reader
 * constructor use the same four keys in the same order. INSTANCE is parsed from Defaults.DEFAULT.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.BasicBlock;
import de.lanberio.core.Defaults;
import de.lanberio.core.Networks;
import fix.std.collect.ImmutableArray;
import fix.std.logging.LogApi;

public final class LogSample extends BasicBlock implements Networks {

    public static final LogSample INSTANCE;

    static {
        LogSample logSample = null;
        try {
            // If the defaults cannot be parsed, INSTANCE ends up null when assertions are off.
            logSample = new LogSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = logSample;
    }

    private final long time;
    private final LogLevel logLevel;
    private final String tag;
    private final String text;

    public LogSample(LogApi.LogRecord record) {
        super(null);
        this.time = record.timestamp;
        // The library severity is mapped to the local enum through fromSeverity below.
        this.logLevel = LogLevel.fromSeverity(record.level);
        this.tag = record.tag;
        // The message is formatted here and kept only as the finished string.
        this.text = record.format();
    }

    @Override
    public String getName() {
        return "log";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        writer.writeTimestamp(LogKey.TIME, time);
        writer.writeEnum(LogKey.TYPE, logLevel);
        writer.writeString(LogKey.TAG, tag);
        writer.writeString(LogKey.TEXT, text);
    }

    @Override
    public LogSample read(DataReader reader) throws StoreException.ReadException {
        return new LogSample(reader);
    }

    @SuppressWarnings("unused")
    public LogSample(DataReader reader) throws StoreException.ReadException {
        super(reader);
        time = reader.readTimestamp(LogKey.TIME);
        logLevel = reader.readEnum(LogKey.TYPE, LogLevel.class);
        tag = reader.readString(LogKey.TAG);
        text = reader.readString(LogKey.TEXT);
    }

    /**
     * getCode returns maxLength: 50 for TAG, 256 for TEXT and 0 for TIME and TYPE. Only TYPE and
     * TAG are inlined.
     */
    public enum LogKey implements Defaults.Coded {
        TIME(false),
        TYPE(true),
        TAG(50, true),
        TEXT(256, false);

        static final ImmutableArray<LogKey> ALL = ImmutableArray.of(LogKey.values());

        private final int maxLength;
        private final boolean inlined;

        LogKey(int maxLength, boolean inlined) {
            this.maxLength = maxLength;
            this.inlined = inlined;
        }

        LogKey(boolean inlined) {
            this.maxLength = 0;
            this.inlined = inlined;
        }

        @Override
        public int getCode() {
            return maxLength;
        }
    }

    /**
     * fromSeverity only ever produces DEBUG, INFO, WARNING or ERROR. NONE and FUNCTION are never
     * returned by it.
     */
    public enum LogLevel {

        NONE,
        DEBUG,
        FUNCTION,
        INFO,
        WARNING,
        ERROR;

        public static LogLevel fromSeverity(LogApi.LogLevel severity) {
            switch (severity) {
                case DEBUG:
                    return DEBUG;

                case INFO:
                    return INFO;

                case WARNING:
                    return WARNING;

                case ERROR:
                    return ERROR;

                // CRITICAL is folded into ERROR, so after storing the two can no longer be told
                // apart.
                case CRITICAL:
                    return ERROR;

                // Any severity without its own case, for example one added to the library later,
                // is stored as INFO.
                default:
                    return INFO;
            }
        }

    }

}

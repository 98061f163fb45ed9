/*
 * Represents a block of prefix, device id and timestamp that is written but never read. The sole
 * constructor takes an EmptyReader and leaves both strings null and the timestamp 0, and INSTANCE
 * is created from DEFAULT.
 */
package de.lanberio.model;

import de.lanberio.core.BasicBlock;
import de.lanberio.core.DataBlock;
import de.lanberio.core.Defaults;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.EmptyReader;
import de.norrozo.StoreException.WriteException;
import fix.std.collect.ImmutableArray;

public final class SysDisabledState extends BasicBlock {
    public static final SysDisabledState INSTANCE;

    private final String prefix;
    private final String deviceId;
    private final long timestamp;

    SysDisabledState(EmptyReader reader) {
        super(reader);
        this.prefix = null;
        this.deviceId = null;
        this.timestamp = 0;
    }

    @Override
    public DataBlock<?> read(DataReader reader) {
        assert false;
        return null;
    }

    @Override
    public String getName() {
        return "sys_disabled";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeAsciiString(SysDisabledField.PREFIX, prefix);
        writer.writeAsciiString(SysDisabledField.DID, deviceId);
        writer.writeTimestamp(SysDisabledField.TIME, timestamp);
    }

    @Override
    public boolean isInlined() {
        return true;
    }

    public enum SysDisabledField implements Defaults.Coded {
        /**
         * getCode returns 5 for PREFIX, 32 for DID and 0 for TIME.
         */
        PREFIX(5),
        DID(32),
        TIME;

        static final ImmutableArray<SysDisabledField> LOOKUP = ImmutableArray.of(values());
        final int value;

        SysDisabledField() {
            this.value = 0;
        }

        SysDisabledField(int value) {
            this.value = value;
        }

        @Override
        public int getCode() {
            return value;
        }
    }

    static {
        // No try block is needed because this constructor declares no checked exception.
        INSTANCE = new SysDisabledState(DEFAULT);
    }
}

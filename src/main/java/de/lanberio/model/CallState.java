/*
 * Captures one call record in final fields: three boolean flags, the ringing, off-hook and finish
 * timestamps, and a duration in seconds. Instances come either from a DataReader, through the
 * constructor or through read and createFrom, or from explicit values. write emits the same seven
 * CallField keys in the order the reader constructor reads them. INSTANCE is made once from the
 * shared DEFAULT reader in the static block.
 */
package de.lanberio.model;

import de.lanberio.core.DataBlock;
import de.lanberio.core.Defaults;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import de.lanberio.model.StateBlock.ValueSection;
import fix.std.collect.ImmutableArray;

public final class CallState extends ValueSection {
    public static final CallState INSTANCE;

    private final boolean sameNumber;
    private final boolean mtc;
    private final boolean mtcBlocked;
    private final long ringingTime;
    private final long offhookTime;
    private final long finishTime;
    private final short durationSec;

    /**
     * Reads the booleans, then the timestamps, then the short duration, matching write key for
     * key; a ReadException from any step aborts construction.
     */
    public CallState(DataReader reader) throws ReadException {
        super(reader, false, false);
        this.sameNumber = reader.readBoolean(CallField.IS_SAME_NUMBER);
        this.mtc = reader.readBoolean(CallField.IS_MTC);
        this.mtcBlocked = reader.readBoolean(CallField.IS_MTC_BLOCKED);
        this.ringingTime = reader.readTimestamp(CallField.STIME_RINGING);
        this.offhookTime = reader.readTimestamp(CallField.STIME_OFFHOOK);
        this.finishTime = reader.readTimestamp(CallField.STIME_FINISH);
        this.durationSec = reader.readShort(CallField.DTIME_DUR_SEC);
    }

    public CallState(boolean sameNumber,
                     boolean mtc,
                     boolean mtcBlocked,
                     long ringingTime,
                     long offhookTime,
                     long finishTime,
                     short durationSec) {
        super(null, false, false);
        this.sameNumber = sameNumber;
        this.mtc = mtc;
        this.mtcBlocked = mtcBlocked;
        this.ringingTime = ringingTime;
        this.offhookTime = offhookTime;
        this.finishTime = finishTime;
        this.durationSec = durationSec;
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        // Delegates to createFrom, which returns a new CallState built from the reader and never
        // uses this instance's values.
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "call";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeBoolean(CallField.IS_SAME_NUMBER, sameNumber);
        writer.writeBoolean(CallField.IS_MTC, mtc);
        writer.writeBoolean(CallField.IS_MTC_BLOCKED, mtcBlocked);
        writer.writeTimestamp(CallField.STIME_RINGING, ringingTime);
        writer.writeTimestamp(CallField.STIME_OFFHOOK, offhookTime);
        writer.writeTimestamp(CallField.STIME_FINISH, finishTime);
        writer.writeShort(CallField.DTIME_DUR_SEC, durationSec);
    }

    public CallState createFrom(DataReader reader) throws ReadException {
        return new CallState(reader);
    }

    public enum CallField implements Defaults.Coded {
        /**
         * sticky is true for STIME_RINGING, STIME_OFFHOOK and DTIME_DUR_SEC, and false for the
         * rest, including STIME_FINISH.
         */
        IS_SAME_NUMBER, IS_MTC, IS_MTC_BLOCKED,
        STIME_RINGING(true), STIME_OFFHOOK(true), STIME_FINISH,
        DTIME_DUR_SEC(true);

        /**
         * Holds the constants in ordinal order, as values() returns them.
         */
        static final ImmutableArray<CallField> LOOKUP = ImmutableArray.of(values());
        final int value;
        final boolean sticky;

        /**
         * Both constructors set value to 0, so getCode yields 0 for every constant.
         */
        CallField() {
            this.value = 0;
            this.sticky = false;
        }

        CallField(boolean sticky) {
            this.value = 0;
            this.sticky = sticky;
        }

        @Override
        public int getCode() {
            return value;
        }
    }

    static {
        // Stays null if the DEFAULT read throws and assertions are disabled.
        CallState state = null;
        try {
            state = new CallState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}

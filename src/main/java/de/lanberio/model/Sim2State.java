/*
 * Records one SIM slot's state in final fields: slot index, service state, call state, data
 * activity, data connection state and roaming flag. It is built from values or from a DataReader.
 * The six Sim2Field keys are read and written in the same order. INSTANCE is made once from the
 * shared DEFAULT reader.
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

public final class Sim2State extends ValueSection implements Signals {
    public static final Sim2State INSTANCE;

    private final byte slotIdx;
    private final ServiceState2 serviceState;
    private final PhoneCallState callState;
    private final DataActivity dataActivity;
    private final DataConnectionState dataConnection;
    private final boolean roaming;

    public Sim2State(byte slotIdx,
                     ServiceState2 serviceState,
                     PhoneCallState callState,
                     DataActivity dataActivity,
                     DataConnectionState dataConnection,
                     boolean roaming) {
        super(null, false, false);
        this.slotIdx = slotIdx;
        this.serviceState = serviceState;
        this.callState = callState;
        this.dataActivity = dataActivity;
        this.dataConnection = dataConnection;
        this.roaming = roaming;
    }

    /**
     * Reads the byte slot index first and the roaming flag last, the same order write uses; a
     * ReadException stops construction.
     */
    public Sim2State(DataReader reader) throws ReadException {
        super(reader, false, false);
        this.slotIdx = reader.readByte(Sim2Field.SLOT_IDX);
        this.serviceState = reader.readEnum(Sim2Field.SERVICE_STATE, ServiceState2.class);
        this.callState = reader.readEnum(Sim2Field.CALL_STATE, PhoneCallState.class);
        this.dataActivity = reader.readEnum(Sim2Field.DATA_ACTIVITY, DataActivity.class);
        this.dataConnection = reader.readEnum(Sim2Field.DATA_CONNECTION, DataConnectionState.class);
        this.roaming = reader.readBoolean(Sim2Field.ROAMING);
    }

    @Override
    public String getName() {
        // getName ("state_sim2") and getShortName ("sim2") return different texts for this block.
        return "state_sim2";
    }

    @Override
    public String getShortName() {
        return "sim2";
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        // Builds a new Sim2State from the reader through createFrom; this instance's fields play
        // no part.
        return createFrom(reader);
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeByte(Sim2Field.SLOT_IDX, slotIdx);
        writer.writeEnum(Sim2Field.SERVICE_STATE, serviceState);
        writer.writeEnum(Sim2Field.CALL_STATE, callState);
        writer.writeEnum(Sim2Field.DATA_ACTIVITY, dataActivity);
        writer.writeEnum(Sim2Field.DATA_CONNECTION, dataConnection);
        writer.writeBoolean(Sim2Field.ROAMING, roaming);
    }

    public Sim2State createFrom(DataReader reader) throws ReadException {
        return new Sim2State(reader);
    }

    public enum Sim2Field implements Defaults.Coded {
        /**
         * persistent is false for SLOT_IDX and ROAMING and true for the four state fields between
         * them.
         */
        SLOT_IDX(false),
        SERVICE_STATE(true),
        CALL_STATE(true),
        DATA_ACTIVITY(true),
        DATA_CONNECTION(true),
        ROAMING(false);

        /**
         * An ordinal-ordered copy of values().
         */
        static final ImmutableArray<Sim2Field> LOOKUP = ImmutableArray.of(values());
        private final boolean persistent;

        Sim2Field(boolean persistent) {
            this.persistent = persistent;
        }

        @Override
        public int getCode() {
            // Returns 0 for all six constants.
            return 0;
        }
    }

    static {
        // Left null if reading DEFAULT throws while assertions are off.
        Sim2State state = null;
        try {
            state = new Sim2State(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}

/*
 * Holds one battery reading (level, charge status, health and power source) in final fields, built
 * either from a DataReader or from explicit values, and written back out with write. The reader
 * constructor and write visit the same four BatteryField keys in the same order, so the two must
 * change together. A static block builds INSTANCE once from the shared DEFAULT reader when the
 * class is initialised.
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

public class BatteryState extends ValueSection implements Signals {
    public static final BatteryState INSTANCE;

    private final short batteryLevel;
    private final ChargeStatus charge;
    private final BatteryHealth health;
    private final PowerSource plugged;

    /**
     * Reads the four fields by BatteryField key in the order write uses; a ReadException
     * propagates and no instance is made.
     */
    public BatteryState(DataReader reader) throws ReadException {
        super(reader, false, false);
        this.batteryLevel = reader.readShort(BatteryField.BATT_LEVEL);
        this.charge = reader.readEnum(BatteryField.BATT_CHARGE, ChargeStatus.class);
        this.health = reader.readEnum(BatteryField.BATT_HEALTH, BatteryHealth.class);
        this.plugged = reader.readEnum(BatteryField.BATT_PLUGGED, PowerSource.class);
    }

    public BatteryState(short batteryLevel, ChargeStatus charge, BatteryHealth health, PowerSource plugged) {
        // The base gets null in place of a reader, with the same two false flags as the reader
        // path.
        super(null, false, false);
        this.batteryLevel = batteryLevel;
        this.charge = charge;
        this.health = health;
        this.plugged = plugged;
    }

    @Override
    public DataBlock<?> read(DataReader reader) throws ReadException {
        return new BatteryState(reader);
    }

    @Override
    public String getName() {
        return "batt";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeShort(BatteryField.BATT_LEVEL, batteryLevel);
        writer.writeEnum(BatteryField.BATT_CHARGE, charge);
        writer.writeEnum(BatteryField.BATT_HEALTH, health);
        writer.writeEnum(BatteryField.BATT_PLUGGED, plugged);
    }

    public short getBatteryLevel() {
        return batteryLevel;
    }

    public enum BatteryField implements Defaults.Coded {
        BATT_LEVEL, BATT_CHARGE, BATT_HEALTH, BATT_PLUGGED;

        /**
         * Built from values(), so the array is in ordinal order; reordering the constants changes
         * each index.
         */
        static final ImmutableArray<BatteryField> LOOKUP = ImmutableArray.of(values());
        final int value;
        final boolean required;

        BatteryField() {
            this.value = 0;
            this.required = true;
        }

        @Override
        public int getCode() {
            return 0;
        }
    }

    static {
        // Left null if construction throws while assertions are off.
        BatteryState state = null;
        try {
            state = new BatteryState(DEFAULT);
        } catch (StoreException e) {
            // we should never get here
            assert false;
        }
        INSTANCE = state;
    }
}

/*
 * Carries one sensor reading: light, the three magnetic-field axes and proximity, stored as value
 * section "sens". Both constructors pass false, false to the superclass. write stores the five
 * keys in the same order and with the same widths that the reader constructor reads them. INSTANCE
 * is parsed from Defaults.DEFAULT, and calling read on it returns new samples.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.Defaults;
import fix.std.collect.ImmutableArray;

public final class SensorSample extends StateBlock.ValueSection implements Signals {

    public static final SensorSample INSTANCE;

    static {
        // If the defaults cannot be parsed, the assertion fires, and with assertions off INSTANCE
        // is null.
        SensorSample sensorSample = null;
        try {
            sensorSample = new SensorSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = sensorSample;
    }

    private final short light;
    private final float magnetX;
    private final float magnetY;
    private final float magnetZ;
    private final byte proximity;

    public SensorSample(short light, float magnetX, float magnetY, float magnetZ, byte proximity) {
        // Both boolean flags are false, matching the reader constructor.
        super(null, false, false);
        this.light = light;
        this.magnetX = magnetX;
        this.magnetY = magnetY;
        this.magnetZ = magnetZ;
        this.proximity = proximity;
    }

    @Override
    public String getName() {
        return "sens";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        // Light goes out as a short and proximity as a byte, while the magnetic axes are floats.
        // The reader uses the matching readShort, readFloat and readByte calls.
        writer.writeShort(SensorKey.LIGHT, light);
        writer.writeFloat(SensorKey.MAGNET_X, magnetX);
        writer.writeFloat(SensorKey.MAGNET_Y, magnetY);
        writer.writeFloat(SensorKey.MAGNET_Z, magnetZ);
        writer.writeByte(SensorKey.PROXIMITY, proximity);
    }

    @Override
    public SensorSample read(DataReader reader) throws StoreException.ReadException {
        return new SensorSample(reader);
    }

    @SuppressWarnings("unused")
    public SensorSample(DataReader reader) throws StoreException.ReadException {
        super(reader, false, false);
        light = reader.readShort(SensorKey.LIGHT);
        magnetX = reader.readFloat(SensorKey.MAGNET_X);
        magnetY = reader.readFloat(SensorKey.MAGNET_Y);
        magnetZ = reader.readFloat(SensorKey.MAGNET_Z);
        proximity = reader.readByte(SensorKey.PROXIMITY);
    }

    /**
     * The keys hold no state of their own, and every key reports code 0.
     */
    public enum SensorKey implements Defaults.Coded {
        LIGHT,
        MAGNET_X,
        MAGNET_Y,
        MAGNET_Z,
        PROXIMITY;

        /**
         * All five keys in declaration order.
         */
        static final ImmutableArray<SensorKey> ALL = ImmutableArray.of(SensorKey.values());

        @Override
        public int getCode() {
            return 0;
        }
    }

}

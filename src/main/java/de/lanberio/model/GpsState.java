/*
 * Stores one location fix in final fields: its source, the fix time, longitude and latitude as
 * floats, and altitude, speed and accuracy as shorts. It can be made from values or read from a
 * DataReader. write emits the same seven GpsField keys in the order the reader constructor reads
 * them. INSTANCE is built once from the shared DEFAULT reader.
 */
package de.lanberio.model;

import de.lanberio.core.DataBlock;
import de.lanberio.core.Defaults;
import de.lanberio.core.Networks;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import de.lanberio.model.StateBlock.ValueSection;
import fix.std.collect.ImmutableArray;

public final class GpsState extends ValueSection implements Networks {
    public static final GpsState INSTANCE;

    private final GpsSource source;
    private final long lastFixTime;
    private final float longitude;
    private final float latitude;
    private final short altitude;
    private final short speed;
    private final short accuracy;

    public GpsState(GpsSource source,
                    long lastFixTime,
                    float longitude,
                    float latitude,
                    short altitude,
                    short speed,
                    short accuracy) {
        super(null, false, false);
        this.source = source;
        this.lastFixTime = lastFixTime;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    /**
     * The order of reads mirrors write; a failing read throws ReadException and no object is
     * produced.
     */
    public GpsState(DataReader reader) throws ReadException {
        super(reader, false, false);
        this.source = reader.readEnum(GpsField.SOURCE, GpsSource.class);
        this.lastFixTime = reader.readTimestamp(GpsField.LTIME);
        this.longitude = reader.readFloat(GpsField.LON);
        this.latitude = reader.readFloat(GpsField.LAT);
        this.altitude = reader.readShort(GpsField.ALT);
        this.speed = reader.readShort(GpsField.SPEED);
        this.accuracy = reader.readShort(GpsField.ACCURACY);
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        // Makes a new block from the reader via createFrom, independent of this instance.
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "gps";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeEnum(GpsField.SOURCE, source);
        writer.writeTimestamp(GpsField.LTIME, lastFixTime);
        writer.writeFloat(GpsField.LON, longitude);
        writer.writeFloat(GpsField.LAT, latitude);
        writer.writeShort(GpsField.ALT, altitude);
        writer.writeShort(GpsField.SPEED, speed);
        writer.writeShort(GpsField.ACCURACY, accuracy);
    }

    public GpsState createFrom(DataReader reader) throws ReadException {
        return new GpsState(reader);
    }

    public enum GpsSource {
        /**
         * Read and written through readEnum and writeEnum as the SOURCE field.
         */
        GPS, NET, FUSED, INVALID
    }

    public enum GpsField implements Defaults.Coded {
        /**
         * optional is false for SOURCE, LTIME, LON and LAT, and true for ALT, SPEED and ACCURACY.
         */
        SOURCE(false), LTIME(false), LON(false), LAT(false),
        ALT(true), SPEED(true), ACCURACY(true);

        /**
         * Holds the constants in ordinal order.
         */
        static final ImmutableArray<GpsField> LOOKUP = ImmutableArray.of(values());
        final boolean optional;

        GpsField(boolean optional) {
            this.optional = optional;
        }

        @Override
        public int getCode() {
            // Every constant reports code 0.
            return 0;
        }
    }

    static {
        // INSTANCE remains null if the DEFAULT read throws while assertions are off.
        GpsState state = null;
        try {
            state = new GpsState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}

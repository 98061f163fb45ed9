/*
 * Represents one serving cell: country and network codes, carrier, data technology, network type,
 * cell id, and a generic level and quality. As a ListSection it also carries CellBase items, the
 * per-technology blocks. The factory methods in GsmCellState, LteCellState and WcdmaCellState
 * build a CellState through the package-private value constructor and then add one such item
 * through getItems. The reader constructor and write cover the same eight CellField keys in the
 * same order.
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
import de.lanberio.model.StateBlock.ListSection;
import de.lanberio.model.StateBlock.ValueSection;
import fix.std.collect.ImmutableArray;

public final class CellState extends ListSection<CellState.CellBase> implements Networks {
    public static final CellState INSTANCE;

    private final short mcc;
    private final short mnc;
    private final String carrier;
    private final DataNetworkType technology;
    private final NetworkType type;
    private final int cellId;
    private final short level;
    private final short quality;

    /**
     * The base receives the reader first; the fields are then read in the order write emits them.
     */
    public CellState(DataReader reader) throws ReadException {
        super(reader);
        this.mcc = reader.readShort(CellField.MCC);
        this.mnc = reader.readShort(CellField.MNC);
        this.carrier = reader.readAsciiString(CellField.CARRIER);
        this.technology = reader.readEnum(CellField.TECHN, DataNetworkType.class);
        this.type = reader.readEnum(CellField.TYPE, NetworkType.class);
        this.cellId = reader.readInt(CellField.CID);
        this.level = reader.readShort(CellField.LEVEL);
        this.quality = reader.readShort(CellField.QUAL);
    }

    /**
     * Package-private, so only code in this package, such as the per-technology factories, builds
     * cells from values; the base gets null and no items are added here.
     */
    CellState(short mcc,
              short mnc,
              String carrier,
              DataNetworkType technology,
              NetworkType type,
              int cellId,
              short level,
              short quality) {
        super(null);
        this.mcc = mcc;
        this.mnc = mnc;
        this.carrier = carrier;
        this.technology = technology;
        this.type = type;
        this.cellId = cellId;
        this.level = level;
        this.quality = quality;
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        // Returns a new CellState read from the reader; this instance's values are not used.
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "cell";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeShort(CellField.MCC, mcc);
        writer.writeShort(CellField.MNC, mnc);
        writer.writeAsciiString(CellField.CARRIER, carrier);
        writer.writeEnum(CellField.TECHN, technology);
        writer.writeEnum(CellField.TYPE, type);
        writer.writeInt(CellField.CID, cellId);
        writer.writeShort(CellField.LEVEL, level);
        writer.writeShort(CellField.QUAL, quality);
    }

    public CellState createFrom(DataReader reader) throws ReadException {
        return new CellState(reader);
    }

    public short getLevel() {
        return level;
    }

    /**
     * Base of the technology-specific cell blocks; it passes the reader on with the third base
     * flag set to true, where BatteryState, CallState, GpsState and the other value blocks pass
     * false.
     */
    public static abstract class CellBase extends ValueSection {
        protected CellBase(DataReader reader) {
            super(reader, false, true);
        }
    }

    static {
        // Left null if reading DEFAULT throws with assertions disabled.
        CellState block = null;
        try {
            block = new CellState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = block;
    }

    public enum CellField implements Defaults.Coded {
        /**
         * CARRIER is the only constant built with a value, 20, so getCode returns 20 for it and 0
         * for the other seven; flag is true for all eight.
         */
        MCC(true), MNC(true), CARRIER(20, true), TECHN(true), TYPE(true), CID(true), LEVEL(true), QUAL(true);

        static final ImmutableArray<CellField> LOOKUP = ImmutableArray.of(values());
        final int value;
        final boolean flag;

        CellField(int value, boolean flag) {
            this.value = value;
            this.flag = flag;
        }

        CellField(boolean flag) {
            this.value = 0;
            this.flag = flag;
        }

        @Override
        public int getCode() {
            return value;
        }
    }
}

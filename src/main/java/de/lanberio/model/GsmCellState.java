/*
 * Holds the GSM-specific part of a cell (rssi, bit error rate, location area code, arfcn and bsic)
 * as a CellBase item that lives inside a CellState's item list. createGsmCell builds both at once:
 * a CellState of type GSM carrying the shared fields, plus one GsmCellState added to its items.
 * Reading and writing use the five GsmField keys in the same order. INSTANCE is made from the
 * shared DEFAULT reader.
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
import fix.std.collect.ImmutableArray;

public final class GsmCellState extends CellState.CellBase implements Networks {
    public static final GsmCellState INSTANCE;

    private final short rssi;
    private final short bitErrorRate;
    private final int locationAreaCode;
    private final int arfcn;
    private final short bsic;

    public GsmCellState(DataReader reader) throws ReadException {
        super(reader);
        this.rssi = reader.readShort(GsmField.RSSI);
        this.bitErrorRate = reader.readShort(GsmField.BER);
        this.locationAreaCode = reader.readInt(GsmField.LAC);
        this.arfcn = reader.readInt(GsmField.ARFCN);
        this.bsic = reader.readShort(GsmField.BSIC);
    }

    /**
     * Private, so values-based instances come only from createGsmCell, already attached to a cell.
     */
    private GsmCellState(short rssi,
                         short bitErrorRate,
                         int locationAreaCode,
                         int arfcn,
                         short bsic) {
        super(null);
        this.rssi = rssi;
        this.bitErrorRate = bitErrorRate;
        this.locationAreaCode = locationAreaCode;
        this.arfcn = arfcn;
        this.bsic = bsic;
    }

    public static CellState createGsmCell(short mcc,
                                          short mnc,
                                          String carrier,
                                          DataNetworkType technology,
                                          int cellId,
                                          short rssi,
                                          short bitErrorRate,
                                          int locationAreaCode,
                                          short quality,
                                          int arfcn,
                                          short bsic) {
        // rssi doubles as the cell's generic level, so it is stored both in the cell and in the
        // item, while quality has no GSM field and reaches only the cell; for example, rssi -70
        // gives cell.getLevel() == -70 and an item rssi of -70.
        CellState cell = new CellState(mcc, mnc, carrier, technology, NetworkType.GSM, cellId, rssi, quality);
        // Attaches the GSM details as an item of the new cell; bit error rate, location area code,
        // arfcn and bsic are kept only in this item.
        cell.getItems().add(new GsmCellState(rssi, bitErrorRate, locationAreaCode, arfcn, bsic));
        return cell;
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "cell_gsm";
    }

    @Override
    public String getShortName() {
        // getShortName drops the "cell_" prefix, while getAlias returns the same text as getName.
        return "gsm";
    }

    @Override
    public String getAlias() {
        return "cell_gsm";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeShort(GsmField.RSSI, rssi);
        writer.writeShort(GsmField.BER, bitErrorRate);
        writer.writeInt(GsmField.LAC, locationAreaCode);
        writer.writeInt(GsmField.ARFCN, arfcn);
        writer.writeShort(GsmField.BSIC, bsic);
    }

    public GsmCellState createFrom(DataReader reader) throws ReadException {
        return new GsmCellState(reader);
    }

    public enum GsmField implements Defaults.Coded {
        /**
         * All five constants use the no-argument constructor, so enabled is true for each.
         */
        RSSI, BER, LAC, ARFCN, BSIC;

        static final ImmutableArray<GsmField> LOOKUP = ImmutableArray.of(values());
        final boolean enabled;

        GsmField() {
            this(true);
        }

        GsmField(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public int getCode() {
            // Code 0 for every field.
            return 0;
        }
    }

    static {
        // Stays null if the DEFAULT read throws and assertions are off.
        GsmCellState state = null;
        try {
            state = new GsmCellState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}

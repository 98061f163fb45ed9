/*
 * Holds the WCDMA-specific part of a cell (rscp, bit error rate, location area code, primary
 * scrambling code and uarfcn) as a CellBase item inside a CellState. createWcdmaCell builds the
 * CellState of type WCDMA and adds one WcdmaCellState to its items. The reader constructor and
 * write use the five WcdmaField keys in the same order. INSTANCE is built from the shared DEFAULT
 * reader.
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

public final class WcdmaCellState extends CellState.CellBase implements Networks {
    public static final WcdmaCellState INSTANCE;

    private final short rscp;
    private final short bitErrorRate;
    private final int locationAreaCode;
    private final short primaryScramblingCode;
    private final int uarfcn;

    /**
     * Fields are read in write's order after the base has received the reader.
     */
    public WcdmaCellState(DataReader reader) throws ReadException {
        super(reader);
        this.rscp = reader.readShort(WcdmaField.RSCP);
        this.bitErrorRate = reader.readShort(WcdmaField.BER);
        this.locationAreaCode = reader.readInt(WcdmaField.LAC);
        this.primaryScramblingCode = reader.readShort(WcdmaField.PSC);
        this.uarfcn = reader.readInt(WcdmaField.UARFCN);
    }

    /**
     * Private, so values-based items come only from createWcdmaCell.
     */
    private WcdmaCellState(short rscp,
                           short bitErrorRate,
                           int locationAreaCode,
                           short primaryScramblingCode,
                           int uarfcn) {
        super(null);
        this.rscp = rscp;
        this.bitErrorRate = bitErrorRate;
        this.locationAreaCode = locationAreaCode;
        this.primaryScramblingCode = primaryScramblingCode;
        this.uarfcn = uarfcn;
    }

    public static CellState createWcdmaCell(short mcc,
                                            short mnc,
                                            String carrier,
                                            DataNetworkType technology,
                                            int cellId,
                                            short rscp,
                                            short bitErrorRate,
                                            int locationAreaCode,
                                            short quality,
                                            short primaryScramblingCode,
                                            int uarfcn) {
        // rscp is the cell's generic level and is stored again in the item, while quality goes
        // only to the cell; for example, rscp -85 and quality 12 give cell level -85, cell quality
        // 12 and item rscp -85.
        CellState cell = new CellState(mcc, mnc, carrier, technology, NetworkType.WCDMA, cellId, rscp, quality);
        // Attaches the WCDMA details; bit error rate, location area code, primary scrambling code
        // and uarfcn are kept only in this item.
        cell.getItems().add(new WcdmaCellState(rscp, bitErrorRate, locationAreaCode, primaryScramblingCode, uarfcn));
        return cell;
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "cell_wcdma";
    }

    @Override
    public String getShortName() {
        // A short name without the "cell_" prefix; getAlias returns the same text as getName.
        return "wcdma";
    }

    @Override
    public String getAlias() {
        return "cell_wcdma";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeShort(WcdmaField.RSCP, rscp);
        writer.writeShort(WcdmaField.BER, bitErrorRate);
        writer.writeInt(WcdmaField.LAC, locationAreaCode);
        writer.writeShort(WcdmaField.PSC, primaryScramblingCode);
        writer.writeInt(WcdmaField.UARFCN, uarfcn);
    }

    public WcdmaCellState createFrom(DataReader reader) throws ReadException {
        return new WcdmaCellState(reader);
    }

    public enum WcdmaField implements Defaults.Coded {
        /**
         * All five constants take the no-argument constructor, so enabled is true for each.
         */
        RSCP, BER, LAC, PSC, UARFCN;

        static final ImmutableArray<WcdmaField> LOOKUP = ImmutableArray.of(values());
        final boolean enabled;

        WcdmaField() {
            this(true);
        }

        WcdmaField(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public int getCode() {
            // Code 0 for every field.
            return 0;
        }
    }

    static {
        // INSTANCE stays null if the DEFAULT read throws and assertions are off.
        WcdmaCellState state = null;
        try {
            state = new WcdmaCellState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}

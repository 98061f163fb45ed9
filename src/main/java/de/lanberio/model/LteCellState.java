/*
 * Holds the LTE-specific part of a cell (rsrp, rsrq, rssnr, cqi, tracking area code, earfcn, pci
 * and timing advance) as a CellBase item nested inside a CellState. createLteCell is the
 * values-based entry point: it builds a CellState of type LTE and adds one LteCellState to its
 * items. The reader constructor and write walk the eight LteField keys in the same order. INSTANCE
 * comes from the shared DEFAULT reader.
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

public final class LteCellState extends CellState.CellBase implements Networks {
    public static final LteCellState INSTANCE;

    private final short rsrp;
    private final short rsrq;
    private final short rssnr;
    private final short cqi;
    private final int trackingAreaCode;
    private final int earfcn;
    private final short pci;
    private final short timingAdvance;

    /**
     * Reads in write's order; the base receives the reader before any field is read.
     */
    public LteCellState(DataReader reader) throws ReadException {
        super(reader);
        rsrp = reader.readShort(LteField.RSRP);
        rsrq = reader.readShort(LteField.RSRQ);
        rssnr = reader.readShort(LteField.RSSNR);
        cqi = reader.readShort(LteField.CQI);
        trackingAreaCode = reader.readInt(LteField.TAC);
        earfcn = reader.readInt(LteField.EARFCN);
        pci = reader.readShort(LteField.PCI);
        timingAdvance = reader.readShort(LteField.TIMING_ADV);
    }

    /**
     * Private, so values-based items are made only by createLteCell.
     */
    private LteCellState(short rsrp,
                         short rsrq,
                         short rssnr,
                         short cqi,
                         int trackingAreaCode,
                         int earfcn,
                         short pci,
                         short timingAdvance) {
        super(null);
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.rssnr = rssnr;
        this.cqi = cqi;
        this.trackingAreaCode = trackingAreaCode;
        this.earfcn = earfcn;
        this.pci = pci;
        this.timingAdvance = timingAdvance;
    }

    public static CellState createLteCell(short mcc,
                                          short mnc,
                                          String carrier,
                                          DataNetworkType technology,
                                          short rsrp,
                                          short rsrq,
                                          short rssnr,
                                          short cqi,
                                          int cellId,
                                          int trackingAreaCode,
                                          int earfcn,
                                          short pci,
                                          short timingAdvance) {
        // rsrp becomes the cell's generic level and rsrq its generic quality, so both are kept
        // twice, in the cell and in the item; unlike the GSM and WCDMA factories there is no
        // separate quality parameter. For example, rsrp -95 and rsrq -10 give cell level -95 and
        // cell quality -10.
        CellState cell = new CellState(mcc, mnc, carrier, technology, NetworkType.LTE, cellId, rsrp, rsrq);
        // Attaches the LTE details to the cell; rssnr, cqi, tracking area code, earfcn, pci and
        // timing advance are stored only in this item.
        cell.getItems().add(new LteCellState(rsrp, rsrq, rssnr, cqi, trackingAreaCode, earfcn,
                pci, timingAdvance));
        return cell;
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "cell_lte";
    }

    @Override
    public String getShortName() {
        // getShortName drops the "cell_" prefix; getAlias returns the same text as getName.
        return "lte";
    }

    @Override
    public String getAlias() {
        return "cell_lte";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeShort(LteField.RSRP, rsrp);
        writer.writeShort(LteField.RSRQ, rsrq);
        writer.writeShort(LteField.RSSNR, rssnr);
        writer.writeShort(LteField.CQI, cqi);
        writer.writeInt(LteField.TAC, trackingAreaCode);
        writer.writeInt(LteField.EARFCN, earfcn);
        writer.writeShort(LteField.PCI, pci);
        writer.writeShort(LteField.TIMING_ADV, timingAdvance);
    }

    public LteCellState createFrom(DataReader reader) throws ReadException {
        return new LteCellState(reader);
    }

    public enum LteField implements Defaults.Coded {
        /**
         * Each constant uses the no-argument constructor, so enabled is true for all eight.
         */
        RSRP, RSRQ, RSSNR, CQI, TAC, EARFCN, PCI, TIMING_ADV;

        static final ImmutableArray<LteField> LOOKUP = ImmutableArray.of(values());
        final boolean enabled;

        LteField() {
            this(true);
        }

        LteField(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public int getCode() {
            // Every constant has code 0.
            return 0;
        }
    }

    static {
        // Remains null if reading DEFAULT throws and assertions are disabled.
        LteCellState state = null;
        try {
            state = new LteCellState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}

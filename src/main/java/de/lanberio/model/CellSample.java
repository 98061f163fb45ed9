/*
 * Describes one cell-network measurement for GSM, WCDMA or LTE, stored as value section "nb". Each
 * factory fills only the fields of its network type, sets the rest to MIN_VALUE and sets the time
 * index to -1. withTimeIndex then copies a sample with a new index and leaves the original
 * unchanged. write and the reader constructor go through the same eight keys in the same order.
 * INSTANCE is parsed from Defaults.DEFAULT, and calling read on it yields new samples.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.Defaults;
import de.lanberio.core.Networks;
import fix.std.collect.ImmutableArray;

public final class CellSample extends StateBlock.ValueSection implements Networks {

    public static final CellSample INSTANCE;

    static {
        // INSTANCE is built by parsing Defaults.DEFAULT. A StoreException here trips the assertion,
        // and with assertions off INSTANCE stays null.
        CellSample cellSample = null;
        try {
            cellSample = new CellSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = cellSample;
    }

    private final NetworkType type;
    /**
     * The factories set this to -1; only withTimeIndex gives it another value.
     */
    private final byte timeIndex;
    private final short signalLevel;
    private final short quality;
    private final int cellIdGsm;
    private final int arfcnGsm;
    private final short pscWcdma;
    private final short pciLte;

    // MIN_VALUE marks the values that do not apply to the network type
    @SuppressWarnings("unused")
    public static CellSample newGsm(short signalLevel, int cellIdGsm, int arfcnGsm) {
        // GSM keeps level, cell id and ARFCN; quality, PSC and PCI get Short.MIN_VALUE.
        return new CellSample(NetworkType.GSM, (byte) -1,
            signalLevel, Short.MIN_VALUE, cellIdGsm, arfcnGsm, Short.MIN_VALUE, Short.MIN_VALUE);
    }

    @SuppressWarnings("unused")
    public static CellSample newWcdma(short signalLevel, short pscWcdma) {
        // The GSM fields are ints, so their marker is Integer.MIN_VALUE rather than
        // Short.MIN_VALUE.
        return new CellSample(NetworkType.WCDMA, (byte) -1,
            signalLevel, Short.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, pscWcdma, Short.MIN_VALUE);
    }

    @SuppressWarnings("unused")
    public static CellSample newLte(short signalLevel, short quality, short pciLte) {
        // LTE is the only type whose factory sets a real quality value.
        return new CellSample(NetworkType.LTE, (byte) -1,
            signalLevel, quality, Integer.MIN_VALUE, Integer.MIN_VALUE, Short.MIN_VALUE, pciLte);
    }

    CellSample(NetworkType type, byte timeIndex, short signalLevel, short quality,
               int cellIdGsm, int arfcnGsm, short pscWcdma, short pciLte) {
        // Uses the same IdMode.NONE and false flag as the reader constructor, so both construction
        // paths configure the section the same way.
        super(null, Defaults.IdMode.NONE, false);
        this.type = type;
        this.timeIndex = timeIndex;
        this.signalLevel = signalLevel;
        this.quality = quality;
        this.cellIdGsm = cellIdGsm;
        this.arfcnGsm = arfcnGsm;
        this.pscWcdma = pscWcdma;
        this.pciLte = pciLte;
    }

    @SuppressWarnings("unused")
    public CellSample withTimeIndex(int timeIndex) {
        // The int is narrowed to a byte, so values outside -128..127 wrap: 130 becomes -126. All
        // other fields are carried over unchanged.
        return new CellSample(type, (byte) timeIndex,
            signalLevel, quality, cellIdGsm, arfcnGsm, pscWcdma, pciLte);
    }

    @Override
    public String getName() {
        return "nb";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        // The MIN_VALUE markers are written like ordinary values, so a reader gets them back as
        // the same numbers.
        writer.writeEnum(CellKey.TYPE, type);
        writer.writeByte(CellKey.TIDX, timeIndex);
        writer.writeShort(CellKey.LEVEL, signalLevel);
        writer.writeShort(CellKey.QUAL, quality);
        writer.writeInt(CellKey.CID_GSM, cellIdGsm);
        writer.writeInt(CellKey.ARFCN_GSM, arfcnGsm);
        writer.writeShort(CellKey.PSC_WCDMA, pscWcdma);
        writer.writeShort(CellKey.PCI_LTE, pciLte);
    }

    @Override
    public CellSample read(DataReader reader) throws StoreException.ReadException {
        return new CellSample(reader);
    }

    @SuppressWarnings("WeakerAccess")
    public CellSample(DataReader reader) throws StoreException.ReadException {
        super(reader, Defaults.IdMode.NONE, false);
        // The enum class is passed so the reader can rebuild a NetworkType constant.
        type = reader.readEnum(CellKey.TYPE, NetworkType.class);
        timeIndex = reader.readByte(CellKey.TIDX);
        signalLevel = reader.readShort(CellKey.LEVEL);
        quality = reader.readShort(CellKey.QUAL);
        cellIdGsm = reader.readInt(CellKey.CID_GSM);
        arfcnGsm = reader.readInt(CellKey.ARFCN_GSM);
        pscWcdma = reader.readShort(CellKey.PSC_WCDMA);
        pciLte = reader.readShort(CellKey.PCI_LTE);
    }

    /**
     * Signal level is the one value that all three factories set, whatever the network type.
     */
    public short getSignalLevel() {
        return signalLevel;
    }

    /**
     * TIDX is the only key built with inlined false. Every key has code 0.
     */
    public enum CellKey implements Defaults.Coded {
        TYPE(true),
        TIDX(false),
        LEVEL(true),
        QUAL(true),
        CID_GSM(true),
        ARFCN_GSM(true),
        PSC_WCDMA(true),
        PCI_LTE(true);

        static final ImmutableArray<CellKey> ALL = ImmutableArray.of(CellKey.values());

        final int code;
        final boolean inlined;

        @Deprecated
        CellKey(boolean inlined) {
            this.code = 0;
            this.inlined = inlined;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

}

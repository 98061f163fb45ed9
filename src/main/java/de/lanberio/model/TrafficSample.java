/*
 * Totals device traffic over one interval: all-network and mobile kilobytes plus four byte
 * counters. It is stored under "traffic", short name "trx", as a list section whose entries are
 * TrafficDetailSample objects. write always stores all nine fields. The reader constructor reads
 * the four counters only when the reader's version is above 13 and otherwise sets them to
 * Long.MIN_VALUE. INSTANCE is parsed from Defaults.DEFAULT.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.Defaults;
import de.lanberio.core.Networks;
import fix.std.collect.ImmutableArray;

public final class TrafficSample extends StateBlock.ListSection<TrafficDetailSample> implements Networks {

    public static final TrafficSample INSTANCE;

    static {
        TrafficSample trafficSample = null;
        try {
            // A StoreException while parsing the defaults leaves INSTANCE null when assertions are
            // disabled.
            trafficSample = new TrafficSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = trafficSample;
    }

    /**
     * Interval length in seconds, stored as an int.
     */
    private final int dtimeSec;

    private final float allRxKb;
    private final float allTxKb;
    private final float mobileRxKb;
    private final float mobileTxKb;

    /**
     * Long.MIN_VALUE in these four counters means the stored version was 13 or less and the
     * counters were not read.
     */
    private final long cntAllRxB;
    private final long cntAllTxB;
    private final long cntMobileRxB;
    private final long cntMobileTxB;

    public TrafficSample(
        int dtimeSec,
        float allRxKb, float allTxKb,
        float mobileRxKb, float mobileTxKb,
        long cntAllRxB, long cntAllTxB,
        long cntMobileRxB, long cntMobileTxB) {
        super(null);
        this.dtimeSec = dtimeSec;
        this.allRxKb = allRxKb;
        this.allTxKb = allTxKb;
        this.mobileRxKb = mobileRxKb;
        this.mobileTxKb = mobileTxKb;
        this.cntAllRxB = cntAllRxB;
        this.cntAllTxB = cntAllTxB;
        this.cntMobileRxB = cntMobileRxB;
        this.cntMobileTxB = cntMobileTxB;
    }

    @Override
    public String getName() {
        // This is the same name that BlockTrafficSample uses; only the short names differ ("trx"
        // here, "tbx" there).
        return "traffic";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        // The four long counters are written last. That order lets the reader drop them when the
        // stored version is 13 or less.
        writer.writeInt(TrafficKey.DTIME_SEC, dtimeSec);
        writer.writeFloat(TrafficKey.ALL_RX_KB, allRxKb);
        writer.writeFloat(TrafficKey.ALL_TX_KB, allTxKb);
        writer.writeFloat(TrafficKey.MOBILE_RX_KB, mobileRxKb);
        writer.writeFloat(TrafficKey.MOBILE_TX_KB, mobileTxKb);
        writer.writeLong(TrafficKey.CNT_ALL_RX_B, cntAllRxB);
        writer.writeLong(TrafficKey.CNT_ALL_TX_B, cntAllTxB);
        writer.writeLong(TrafficKey.CNT_MOBILE_RX_B, cntMobileRxB);
        writer.writeLong(TrafficKey.CNT_MOBILE_TX_B, cntMobileTxB);
    }

    @Override
    public TrafficSample read(DataReader reader) throws StoreException.ReadException {
        return new TrafficSample(reader);
    }

    @SuppressWarnings("unused")
    public TrafficSample(DataReader reader) throws StoreException.ReadException {
        super(reader);
        dtimeSec = reader.readInt(TrafficKey.DTIME_SEC);
        allRxKb = reader.readFloat(TrafficKey.ALL_RX_KB);
        allTxKb = reader.readFloat(TrafficKey.ALL_TX_KB);
        mobileRxKb = reader.readFloat(TrafficKey.MOBILE_RX_KB);
        mobileTxKb = reader.readFloat(TrafficKey.MOBILE_TX_KB);
        // the byte counters are only read when the reader reports more than 13; otherwise they are marked absent
        boolean totalTransferValuesPresent = reader.getVersion() > 13;
        // At version 13 the flag is false and all four counters become Long.MIN_VALUE. At version
        // 14 all four are read.
        cntAllRxB = totalTransferValuesPresent ? reader.readLong(TrafficKey.CNT_ALL_RX_B) : Long.MIN_VALUE;
        cntAllTxB = totalTransferValuesPresent ? reader.readLong(TrafficKey.CNT_ALL_TX_B) : Long.MIN_VALUE;
        cntMobileRxB = totalTransferValuesPresent ? reader.readLong(TrafficKey.CNT_MOBILE_RX_B) : Long.MIN_VALUE;
        cntMobileTxB = totalTransferValuesPresent ? reader.readLong(TrafficKey.CNT_MOBILE_TX_B) : Long.MIN_VALUE;
    }

    @Override
    public String getShortName() {
        return "trx";
    }

    /**
     * DTIME_SEC is the only key built with inlined false; every other key uses the no-argument
     * constructor, which sets true. All keys report code 0.
     */
    public enum TrafficKey implements Defaults.Coded {
        DTIME_SEC(false),
        ALL_RX_KB,
        ALL_TX_KB,
        MOBILE_RX_KB,
        MOBILE_TX_KB,
        CNT_ALL_RX_B,
        CNT_ALL_TX_B,
        CNT_MOBILE_RX_B,
        CNT_MOBILE_TX_B;

        static final ImmutableArray<TrafficKey> ALL = ImmutableArray.of(TrafficKey.values());

        final boolean inlined;

        TrafficKey(boolean inlined) {
            this.inlined = inlined;
        }

        TrafficKey() {
            this.inlined = true;
        }

        @Override
        public int getCode() {
            return 0;
        }
    }

}

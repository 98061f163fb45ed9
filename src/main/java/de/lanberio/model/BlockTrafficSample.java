/*
 * Holds one app's Wi-Fi and mobile receive and transmit kilobytes for a time block, stored as
 * block "traffic" with short name "tbx". The value constructor takes the two timestamps and works
 * out the duration itself. The reader constructor restores every field, including that duration,
 * from a DataReader; read reaches it and returns a new object each time. write stores the same
 * eight keys in the same order the reader constructor reads them. INSTANCE is built once at class
 * load by reading Defaults.DEFAULT.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.BasicBlock;
import de.lanberio.core.Defaults;
import fix.std.collect.ImmutableArray;

public final class BlockTrafficSample extends BasicBlock {

    /**
     * Built at class load from Defaults.DEFAULT; calling read on it builds a fresh sample from the
     * reader and leaves INSTANCE as it is.
     */
    public static final BlockTrafficSample INSTANCE;

    static {
        BlockTrafficSample blockTrafficSample = null;
        try {
            // A StoreException while parsing the defaults leaves INSTANCE null when assertions are
            // disabled.
            blockTrafficSample = new BlockTrafficSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = blockTrafficSample;
    }

    private final String packageName;
    private final long blockTimeStart;
    private final long blockTimeEnd;
    /**
     * Not passed in: the value constructor derives it from the two timestamps, and the reader
     * constructor loads the stored number.
     */
    private final int blockDurationSec;

    private final float wifiRxKb;
    private final float wifiTxKb;

    private final float mobileRxKb;
    private final float mobileTxKb;

    public BlockTrafficSample(String packageName,
                              long blockTimeStart,
                              long blockTimeEnd,
                              float wifiRxKb,
                              float wifiTxKb,
                              float mobileRxKb,
                              float mobileTxKb) {
        // The superclass gets null here, while the reader constructor hands it the reader.
        super(null);
        this.packageName = packageName;
        this.blockTimeStart = blockTimeStart;
        this.blockTimeEnd = blockTimeEnd;
        // Integer division truncates toward zero, so start 1000 and end 62500 give 61500 / 1000 =
        // 61. An end before the start gives a negative duration.
        this.blockDurationSec = (int) ((blockTimeEnd - blockTimeStart) / 1000);
        this.wifiRxKb = wifiRxKb;
        this.wifiTxKb = wifiTxKb;
        this.mobileRxKb = mobileRxKb;
        this.mobileTxKb = mobileTxKb;
    }

    @Override
    public String getName() {
        return "traffic";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        // Keys go out in the same order the reader constructor reads them back. The duration is
        // written as computed, not rebuilt later.
        writer.writeString(BlockTrafficKey.PACKAGE, packageName);
        writer.writeTimestamp(BlockTrafficKey.BTIME_START, blockTimeStart);
        writer.writeTimestamp(BlockTrafficKey.BTIME_END, blockTimeEnd);
        writer.writeInt(BlockTrafficKey.BDTIME_SEC, blockDurationSec);
        writer.writeFloat(BlockTrafficKey.WIFI_RX_KB, wifiRxKb);
        writer.writeFloat(BlockTrafficKey.WIFI_TX_KB, wifiTxKb);
        writer.writeFloat(BlockTrafficKey.MOBILE_RX_KB, mobileRxKb);
        writer.writeFloat(BlockTrafficKey.MOBILE_TX_KB, mobileTxKb);
    }

    @Override
    public BlockTrafficSample read(DataReader reader) throws StoreException.ReadException {
        return new BlockTrafficSample(reader);
    }

    @SuppressWarnings("unused")
    public BlockTrafficSample(DataReader reader) throws StoreException.ReadException {
        super(reader);
        packageName = reader.readString(BlockTrafficKey.PACKAGE);
        blockTimeStart = reader.readTimestamp(BlockTrafficKey.BTIME_START);
        blockTimeEnd = reader.readTimestamp(BlockTrafficKey.BTIME_END);
        // Taken from the store, not recomputed from the two timestamps just read.
        blockDurationSec = reader.readInt(BlockTrafficKey.BDTIME_SEC);
        wifiRxKb = reader.readFloat(BlockTrafficKey.WIFI_RX_KB);
        wifiTxKb = reader.readFloat(BlockTrafficKey.WIFI_TX_KB);
        mobileRxKb = reader.readFloat(BlockTrafficKey.MOBILE_RX_KB);
        mobileTxKb = reader.readFloat(BlockTrafficKey.MOBILE_TX_KB);
    }

    @Override
    public String getShortName() {
        return "tbx";
    }

    /**
     * PACKAGE has code 50 and every other key has code 0. All eight keys are built with inlined
     * false.
     */
    public enum BlockTrafficKey implements Defaults.Coded {
        PACKAGE(50),
        BTIME_START(false),
        BTIME_END(false),
        BDTIME_SEC(false),

        WIFI_RX_KB(false),
        WIFI_TX_KB(false),

        MOBILE_RX_KB(false),
        MOBILE_TX_KB(false);

        /**
         * All eight keys in declaration order, held in an ImmutableArray.
         */
        static final ImmutableArray<BlockTrafficKey> ALL = ImmutableArray.of(BlockTrafficKey.values());

        final int code;
        final boolean inlined;

        BlockTrafficKey(int code) {
            this.code = code;
            this.inlined = false;
        }

        BlockTrafficKey(boolean inlined) {
            this.code = 0;
            this.inlined = inlined;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

}

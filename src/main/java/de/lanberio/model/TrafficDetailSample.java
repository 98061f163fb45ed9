/*
 * Holds one package's Wi-Fi and mobile receive and transmit kilobytes, stored as value section
 * "traffic_details" with short name "trxd". TrafficSample uses this type as its list element, so
 * each instance is one per-package entry under a traffic total. Both constructors pass null or the
 * reader, together with IdMode.NONE and true, to the superclass. write and the reader constructor
 * use the same five keys in the same order. INSTANCE is parsed from Defaults.DEFAULT.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.Defaults;
import fix.std.collect.ImmutableArray;

public final class TrafficDetailSample extends StateBlock.ValueSection {

    public static final TrafficDetailSample INSTANCE;

    static {
        TrafficDetailSample trafficDetailSample = null;
        try {
            // If the defaults cannot be parsed, INSTANCE is null when assertions are off.
            trafficDetailSample = new TrafficDetailSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = trafficDetailSample;
    }

    private final String packageName;
    private final float wifiRxKb;
    private final float wifiTxKb;
    private final float mobileRxKb;
    private final float mobileTxKb;

    public TrafficDetailSample(String packageName, float wifiRxKb, float wifiTxKb, float mobileRxKb, float mobileTxKb) {
        // The third flag is true here, unlike CellSample's false. The reader constructor passes
        // the same true.
        super(null, Defaults.IdMode.NONE, true);
        this.packageName = packageName;
        this.wifiRxKb = wifiRxKb;
        this.wifiTxKb = wifiTxKb;
        this.mobileRxKb = mobileRxKb;
        this.mobileTxKb = mobileTxKb;
    }

    @Override
    public String getName() {
        return "traffic_details";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        // The package string comes first, then the Wi-Fi pair and then the mobile pair, the same
        // order the reader constructor reads them.
        writer.writeString(TrafficDetailKey.PACKAGE, packageName);
        writer.writeFloat(TrafficDetailKey.WIFI_RX_KB, wifiRxKb);
        writer.writeFloat(TrafficDetailKey.WIFI_TX_KB, wifiTxKb);
        writer.writeFloat(TrafficDetailKey.MOBILE_RX_KB, mobileRxKb);
        writer.writeFloat(TrafficDetailKey.MOBILE_TX_KB, mobileTxKb);
    }

    @Override
    public TrafficDetailSample read(DataReader reader) throws StoreException.ReadException {
        return new TrafficDetailSample(reader);
    }

    @SuppressWarnings("unused")
    public TrafficDetailSample(DataReader reader) throws StoreException.ReadException {
        // The superclass arguments match the value constructor, so both paths set up the section
        // the same way.
        super(reader, Defaults.IdMode.NONE, true);
        packageName = reader.readString(TrafficDetailKey.PACKAGE);
        wifiRxKb = reader.readFloat(TrafficDetailKey.WIFI_RX_KB);
        wifiTxKb = reader.readFloat(TrafficDetailKey.WIFI_TX_KB);
        mobileRxKb = reader.readFloat(TrafficDetailKey.MOBILE_RX_KB);
        mobileTxKb = reader.readFloat(TrafficDetailKey.MOBILE_TX_KB);
    }

    @Override
    public String getShortName() {
        return "trxd";
    }

    /**
     * getCode returns maxLength: 50 for PACKAGE and 0 for the four amounts.
     */
    public enum TrafficDetailKey implements Defaults.Coded {
        PACKAGE(50),
        WIFI_RX_KB,
        WIFI_TX_KB,
        MOBILE_RX_KB,
        MOBILE_TX_KB;

        static final ImmutableArray<TrafficDetailKey> ALL = ImmutableArray.of(TrafficDetailKey.values());

        final int maxLength;

        TrafficDetailKey(int maxLength) {
            this.maxLength = maxLength;
        }

        TrafficDetailKey() {
            this.maxLength = 0;
        }

        @Override
        public int getCode() {
            return maxLength;
        }
    }

}

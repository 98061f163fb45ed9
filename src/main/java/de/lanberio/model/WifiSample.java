/*
 * Captures the Wi-Fi connection state: SSID, raw and hashed BSSID, both IP addresses, signal
 * strength, link speed, frequency and supplicant state. It is stored as value section "wifi". Both
 * constructors pass false, false to the superclass. write stores the five strings first, then the
 * three shorts, then the enum, and the reader constructor reads them in that order. INSTANCE is
 * parsed from Defaults.DEFAULT.
 */
package de.lanberio.model;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.lanberio.core.Defaults;
import de.lanberio.core.Networks;
import fix.std.collect.ImmutableArray;

public final class WifiSample extends StateBlock.ValueSection implements Signals, Networks {

    public static final WifiSample INSTANCE;

    static {
        WifiSample wifiSample = null;
        try {
            // If the defaults fail to parse, INSTANCE becomes null when assertions are disabled.
            wifiSample = new WifiSample(Defaults.DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = wifiSample;
    }

    private final String ssid;
    private final String bssid;
    /**
     * The hashed BSSID is kept next to the raw one, and both are written.
     */
    private final String bssidHashed;
    private final String ip4;
    private final String ip6;
    private final short rssi;
    private final short linkSpeed;
    private final short frequency;
    private final WifiState suppState;

    public WifiSample(String ssid, String bssid, String bssidHashed, String ip4, String ip6,
                      short rssi, short linkSpeed, short frequency, WifiState suppState) {
        // Both flags are false, as in the reader constructor.
        super(null, false, false);
        this.ssid = ssid;
        this.bssid = bssid;
        this.bssidHashed = bssidHashed;
        this.ip4 = ip4;
        this.ip6 = ip6;
        this.rssi = rssi;
        this.linkSpeed = linkSpeed;
        this.frequency = frequency;
        this.suppState = suppState;
    }

    @Override
    public String getName() {
        return "wifi";
    }

    @Override
    public void write(DataWriter writer) throws StoreException.WriteException {
        writer.writeString(WifiKey.SSID, ssid);
        writer.writeString(WifiKey.BSSID, bssid);
        writer.writeString(WifiKey.BSSID_H, bssidHashed);
        writer.writeString(WifiKey.IP4, ip4);
        writer.writeString(WifiKey.IP6, ip6);
        writer.writeShort(WifiKey.RSSI, rssi);
        writer.writeShort(WifiKey.LINK_SPEED, linkSpeed);
        writer.writeShort(WifiKey.FREQUENCY, frequency);
        // The supplicant state goes last and is read back through readEnum with WifiState.class.
        writer.writeEnum(WifiKey.SUPP_STATE, suppState);
    }

    @Override
    public WifiSample read(DataReader reader) throws StoreException.ReadException {
        return new WifiSample(reader);
    }

    @SuppressWarnings("unused")
    public WifiSample(DataReader reader) throws StoreException.ReadException {
        super(reader, false, false);
        ssid = reader.readString(WifiKey.SSID);
        bssid = reader.readString(WifiKey.BSSID);
        bssidHashed = reader.readString(WifiKey.BSSID_H);
        ip4 = reader.readString(WifiKey.IP4);
        ip6 = reader.readString(WifiKey.IP6);
        rssi = reader.readShort(WifiKey.RSSI);
        linkSpeed = reader.readShort(WifiKey.LINK_SPEED);
        frequency = reader.readShort(WifiKey.FREQUENCY);
        suppState = reader.readEnum(WifiKey.SUPP_STATE, WifiState.class);
    }

    /**
     * For the string keys the code is SSID 30, BSSID 20, BSSID_H 32, IP4 16 and IP6 20. The
     * numeric and enum keys have code 0.
     */
    public enum WifiKey implements Defaults.Coded {
        SSID(30),
        BSSID(20),
        BSSID_H(32),
        IP4(16),
        IP6(20),

        RSSI(true),
        LINK_SPEED(true),
        FREQUENCY(true),
        SUPP_STATE(true);

        static final ImmutableArray<WifiKey> ALL = ImmutableArray.of(WifiKey.values());

        final int code;
        final boolean inlined;

        WifiKey(int code) {
            this.code = code;
            // Every string key is inlined, just like the four numeric and enum keys, so all nine
            // keys end up inlined.
            this.inlined = true;
        }

        WifiKey(boolean inlined) {
            this.code = 0;
            this.inlined = inlined;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

}

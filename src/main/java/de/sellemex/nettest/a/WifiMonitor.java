/*
 * Polls the device's Wi-Fi connection once a second and tells registered listeners when the
 * snapshot changes. ensureStarted() creates the timer once and sets the active flag; each tick
 * refreshes the shared WifiState from ConnectivityManager and WifiManager, compares it with
 * lastState, and on a difference copies it over and notifies listeners. As a Source it is driven
 * by IdleTimeoutManager, whose start and stop only flip the active flag, so the timer keeps
 * ticking and idle ticks return at once.
 */
package de.sellemex.nettest.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Timer;
import java.util.TimerTask;

import fix.std.app.AppHelper;
import fix.std.app.BaseApp;
import fix.std.collect.GrowableArray;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

/**
 * WLAN Monitor
 */
public final class WifiMonitor extends Source {

    /**
     * cached instance
     */
    private final static WifiMonitor INSTANCE = new WifiMonitor();
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    /**
     * State
     */
    private final WifiState state;
    /**
     * Last change
     */
    private final WifiState lastState;
    /**
     * Timer
     */
    private Timer pollTimer;
    /**
     * Gates poll(); the timer keeps running whether this is true or false.
     */
    private boolean active;
    private TimerTask pollTask;

    /**
     * Listener
     */
    public static interface Listener {

        void onWifiState(WifiState state);
    }

    /**
     * Listeners are called on the timer thread that runs poll().
     */
    private final GrowableArray<WifiMonitor.Listener> listeners = GrowableArray.of(WifiMonitor.Listener.class);

    /**
     * Constructor
     */
    private WifiMonitor() {
        wifiManager = AppHelper.getWifiManager();
        connectivityManager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Built after both managers are assigned, because the WifiState constructor queries them
        // through this monitor; lastState starts as an equal copy, so the first poll reports only
        // a real change.
        state = new WifiState(this);
        lastState = state.copy();
    }

    /**
     * Register a listener for state changes
     */
    public void addListener(WifiMonitor.Listener listener) {
        listeners.add(listener);
    }

    /**
     * Unregister a listener
     */
    public void removeListener(WifiMonitor.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Get instance
     */
    public static WifiMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Ensure
     */
    public static void ensureStarted() {
        INSTANCE.startPolling();
    }

    /**
     * Start polling
     */
    private void startPolling() {
        synchronized (this) {
            // Timer and task are created once; later calls only set active again.
            if (pollTimer == null) {
                pollTimer = new Timer();
                pollTask = new TimerTask() {

                    @Override
                    public void run() {
                        poll();
                    }
                };
                // First poll one second after start, then every second.
                pollTimer.schedule(pollTask, 1000, 1000);
            }
            this.active = true;
        }
    }

    /**
     * Poll
     */
    private void poll() {

        // While stopped, ticks return here without touching state or listeners.
        if (!active) {
            return;
        }

        synchronized (state) {
            state.update(this);
            // sameAs ignores the timestamp, so ticks that only move the time notify nobody.
            if (state.sameAs(lastState)) {
                return;
            }
            lastState.copyFrom(state);
        }
        // Listeners are notified after the lock is released and receive the live state object,
        // which later ticks overwrite, not lastState or a copy.
        notifyListeners();
    }

    /**
     * Helper
     */
    private void notifyListeners() {
        if (BaseApp.isLoggingEnabled()) {
            Logger.debug("DV_WIFI", state.getDetailedState());
            Logger.debug("DV_WIFI", state.getWifiInfo());
        }
        if (listeners.isEmpty()) {
            return;
        }
        for (int i = listeners.count() - 1; i >= 0; i--) {
            listeners.get(i).onWifiState(state);
        }
    }

    @Override
    public boolean isActive() {
        // True from the first ensureStarted() on, since the timer is never cleared;
        // IdleTimeoutManager uses this to decide whether to call start and stop.
        return pollTimer != null;
    }

    @Override
    void start() {
        // Only flips the flag; the timer created by startPolling is what actually ticks.
        active = true;
    }

    @Override
    void stop() {
        active = false;
    }

    /**
     * Return wifi manager
     */
    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Return wifi network info
     */
    public NetworkInfo getWifiNetworkInfo() {
        // WifiState.update maps a null result here to IDLE.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    public WifiState getState() {
        return state;
    }

    /**
     * Snapshot
     */
    public static final class WifiState {

        private long timestamp;
        private NetworkInfo.DetailedState detailedState;
        /**
         * Held by reference, so copies share the same WifiInfo object.
         */
        private WifiInfo wifiInfo;

        /**
         * Copy wifi state
         */
        private WifiState(WifiState value) {
            copyFrom(value);
        }

        /**
         * Constructor
         */
        private WifiState(WifiMonitor monitor) {
            update(monitor);
        }

        /**
         * Update
         */
        private void update(WifiMonitor monitor) {
            NetworkInfo wifiNetwork = monitor.getWifiNetworkInfo();
            this.timestamp = System.currentTimeMillis();
            this.detailedState = wifiNetwork == null ? NetworkInfo.DetailedState.IDLE : wifiNetwork.getDetailedState();
            this.wifiInfo = monitor.getWifiManager().getConnectionInfo();
        }

        public WifiState copy() {
            return new WifiState(this);
        }

        public void copyFrom(WifiState value) {
            this.timestamp = value.timestamp;
            this.detailedState = value.detailedState;
            this.wifiInfo = value.wifiInfo;
        }

        /**
         * Detailed state
         */
        public NetworkInfo.DetailedState getDetailedState() {
            return detailedState;
        }

        /**
         * Same
         */
        public boolean sameAs(WifiState value) {
            // False when exactly one side is null; two nulls count as equal when the detailed
            // state is the same.
            if (this.wifiInfo == null ? value.wifiInfo != null : value.wifiInfo == null) {
                return false;
            }
            if (this.wifiInfo == null) {
                return this.detailedState == value.detailedState;
            }
            // With info on both sides, link speed, RSSI, network id, IP, supplicant state, SSID,
            // BSSID and detailed state must all match.
            return (this.wifiInfo.getLinkSpeed() == value.wifiInfo.getLinkSpeed()
                    && this.wifiInfo.getRssi() == value.wifiInfo.getRssi()
                    && this.wifiInfo.getNetworkId() == value.wifiInfo.getNetworkId()
                    && this.wifiInfo.getIpAddress() == value.wifiInfo.getIpAddress()
                    && this.wifiInfo.getSupplicantState() == value.wifiInfo.getSupplicantState()
                    && FileUtils.equal(this.wifiInfo.getSSID(), value.wifiInfo.getSSID())
                    && FileUtils.equal(this.wifiInfo.getBSSID(), value.wifiInfo.getBSSID())
                    && this.detailedState == value.detailedState);
        }

        /**
         * Wifi info
         */
        public WifiInfo getWifiInfo() {
            return wifiInfo;
        }

        /**
         * Ip-Adresse als string
         */
        public String getIpAddressString() {
            // The int holds the address with the first octet in the low byte, e.g. 0x0100A8C0
            // prints as 192.168.0.1.
            int ip = wifiInfo.getIpAddress();
            return String.format("%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff));
        }

        @Override
        public String toString() {
            return wifiInfo.toString();
        }
    }
}

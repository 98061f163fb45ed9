/*
 * Tracks the phone's mobile network state in one shared NetworkState snapshot and logs changes.
 * Once ensureTimer() has created the timer, start() fills the snapshot, registers a
 * PhoneStateListener for signal-strength and call-state events, and schedules pollState() every
 * second; stop() unregisters the listener and cancels the poll task. Listener callbacks write the
 * signal level and call details, while polling refreshes the other fields from TelephonyManager
 * and ConnectivityManager. Both paths lock on the state object and copy it into lastState, which
 * pollState compares against so that only real changes are logged.
 */
package de.sellemex.nettest.a;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import fix.std.app.AppHelper;
import fix.std.app.BaseApp;
import fix.std.collect.ImmutableArray;
import fix.std.collect.StringArray;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

/**
 * Telefonie Monitor
 */
public final class TelephonyMonitor extends Source {

    /**
     * cached instance
     */
    private final static TelephonyMonitor INSTANCE = new TelephonyMonitor();

    /**
     * Ergebnis-Listener
     */
    private final PhoneStateListener phoneListener = new PhoneStateListener() {
        // start() does not subscribe to this event or the other ones with empty bodies, so these
        // overrides do nothing here.
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
        }

        @Override
        public void onCellLocationChanged(CellLocation location) {
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // updateCall ignores null or empty numbers and reads the call state again from
            // TelephonyManager instead of using the state argument.
            updateCall(incomingNumber);
        }

        @Override
        public void onDataConnectionStateChanged(int state) {
        }

        @Override
        public void onDataActivity(int direction) {
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // updateSignal locks the state object because pollState reads and writes the same
            // snapshot from the timer thread.
            updateSignal(signalStrength);
        }

        @Override
        public void onMessageWaitingIndicatorChanged(boolean mwi) {
        }

        @Override
        public void onCallForwardingIndicatorChanged(boolean cfi) {
        }
    };
    /**
     * Telefon-Manager
     */
    private final TelephonyManager telephonyManager;
    /**
     * Verbindungsmanager
     */
    private final ConnectivityManager connectivityManager;
    /**
     * State
     */
    private final NetworkState state;
    /**
     * Last change
     */
    private final NetworkState lastState;
    /**
     * Timer
     */
    private Timer pollTimer;
    /**
     * Non-null exactly while polling is scheduled; start() and stop() use it to tell whether the
     * listener is registered.
     */
    private TimerTask pollTask;
    /**
     * LTE RSRP Method
     */
    private Method lteRsrpMethod;
    /**
     * Also marks that the reflective lookup has run: loadLteRsrpMethod sets it first, so the
     * lookup is tried at most once, even when it fails.
     */
    private Object[] noArgs;

    /**
     * Constructor
     */
    private TelephonyMonitor() {
        telephonyManager = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        connectivityManager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        state = new NetworkState();
        // lastState is copied before the first update, so it holds the defaults and the first poll
        // logs a change.
        lastState = state.copy();
        state.update(telephonyManager, connectivityManager);
    }

    /**
     * Returns the dBm of the first cell marked registered, checking the LTE, GSM, CDMA and WCDMA
     * info types; -1 when no cell is registered or its type is none of these.
     */
    private int getRegisteredCellDbm(List<CellInfo> cells) {

        CellInfo registeredCell = null;
        for(int i = 0; i < cells.size(); i++) {
            if(cells.get(i).isRegistered()) {
                registeredCell = cells.get(i);
                break;
            }
        }


        if(registeredCell instanceof CellInfoLte) {
            CellInfoLte cellInfoLte = (CellInfoLte) registeredCell;
            return (cellInfoLte.getCellSignalStrength().getDbm());
        }else if(registeredCell instanceof CellInfoGsm) {
            CellInfoGsm cellInfoGsm = (CellInfoGsm) registeredCell;
            return (cellInfoGsm.getCellSignalStrength().getDbm());
        }else if(registeredCell instanceof CellInfoCdma) {
            CellInfoCdma cellInfoCdma = (CellInfoCdma) registeredCell;
            return (cellInfoCdma.getCellSignalStrength().getDbm());
        }else if(registeredCell instanceof CellInfoWcdma) {
            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) registeredCell;
            return (cellInfoWcdma.getCellSignalStrength().getDbm());
        }

        return -1;
    }

    /**
     * Update Signal
     */
    @SuppressLint("MissingPermission")
    private void updateSignal(SignalStrength signalStrength) {

        // Without coarse location permission the callback changes nothing, not even the timestamp.
        if(!AppHelper.hasPermission(AppHelper.Permission.ACCESS_COARSE_LOCATION)) {
            return;
        }

        synchronized (state) {
            state.timestamp = System.currentTimeMillis();

            // On API 18 and later the cell list is preferred; a null list falls through to the
            // older SignalStrength fields.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                List<CellInfo> cells = AppHelper.getTelephony().getAllCellInfo();

                if (cells != null) {
                    state.signal = getRegisteredCellDbm(cells);
                    // This return skips the copy into lastState and the log, so the next pollState
                    // sees the new signal as a difference and records it then.
                    return;
                }
            }

            if (signalStrength.isGsm()) {
                int signal = signalStrength.getGsmSignalStrength();
                // 99 marks an unknown GSM value; any other ASU value is converted to dBm, e.g. 10
                // becomes -113 + 20 = -93.
                if (signal != 99) {
                    state.signal = -113 + 2 * signal;
                } else {
                    // With no GSM value, only LTE technology gets a reflective RSRP read; every
                    // other technology stores -1.
                    switch (state.technology) {
                        case LTE:
                            state.signal = readLteRsrp(signalStrength);
                            break;

                        default:
                            state.signal = -1;
                            break;
                    }
                }
            } else {
                state.signal = signalStrength.getCdmaDbm();
            }
            // Keeps lastState in step so the next poll does not report this change again.
            lastState.copyFrom(state);
            Logger.debugf("DV_TEL", "Update signal: %s", state);
        }
    }

    /**
     * Verbindung aktualisieren
     */
    private void updateCall(String callNumber) {
        // Call state changes that carry no number are dropped here; a stored number is cleared
        // later by NetworkState.update when the call state is idle or unknown.
        if (FileUtils.isNullOrEmpty(callNumber)) {
            return;
        }
        synchronized (state) {
            state.timestamp = System.currentTimeMillis();
            state.callNumber = callNumber;
            state.callState = CallState.fromCode(telephonyManager.getCallState());
            lastState.copyFrom(state);
            Logger.debugf("DV_TEL", "Update call: %s", state);
        }

    }

    /**
     * Returns the value of SignalStrength's getLteRsrp, found by reflection, or -1 when the method
     * was not found or the call throws.
     */
    private int readLteRsrp(SignalStrength signalStrength) {

        loadLteRsrpMethod();

        if (lteRsrpMethod == null) {
            return -1;
        }
        try {
            return (Integer) lteRsrpMethod.invoke(signalStrength, noArgs);
        } catch (Throwable th) {

        }
        return -1;
    }

    /**
     * Get instance
     */
    public static TelephonyMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Return telephony manager
     */
    public static TelephonyManager getTelephonyManager() {
        return INSTANCE.telephonyManager;
    }

    /**
     * Ensure timer exists
     */
    public static void ensureTimer() {
        // Must run before start(), which schedules its poll task on this timer.
        INSTANCE.createTimer();
    }

    /**
     * Create timer
     */
    private void createTimer() {
        synchronized (this) {
            // Created at most once; nothing here sets it back to null, and stop() cancels only the
            // task.
            if (pollTimer == null) {
                pollTimer = new Timer();
            }
        }
    }

    /**
     * Poll state
     */
    private void pollState() {
        // Runs every second on the timer thread; update() does not touch signal, so that field
        // keeps whatever the listener last wrote.
        synchronized (state) {
            state.update(telephonyManager, connectivityManager);
            // Equal snapshots are only logged; lastState moves only when some field other than the
            // timestamp, signal included, differs.
            if (state.sameAs(lastState)) {
                Logger.debugf("DV_TEL", "Equal state: %s", state);
                return;
            }
            lastState.copyFrom(state);
            Logger.debugf("DV_TEL", "Update state: %s", state);
        }
    }

    private void loadLteRsrpMethod() {

        if (noArgs != null) {
            return;
        }

        noArgs = new Object[0];

        try {
            Method[] methods = SignalStrength.class.getMethods();

            StringArray names = new StringArray(methods.length);
            for (int i = 0, icount = methods.length; i < icount; i++) {
                names.add(methods[i].getName());
            }

            // Any exception from the lookup is swallowed and leaves lteRsrpMethod null, so
            // readLteRsrp returns -1.
            lteRsrpMethod = methods[names.indexOf("getLteRsrp")];

        } catch (Throwable th) {
        }

    }

    @Override
    public boolean isActive() {
        // True once ensureTimer has run, whether or not polling is scheduled, because stop() keeps
        // the timer; IdleTimeoutManager calls start and stop only on sources that report active.
        return pollTimer != null;
    }

    @Override
    void start() {

        // An already started monitor returns at once; this check runs before the lock is taken.
        if (pollTask != null) {
            return;
        }

        synchronized (this) {

            // Refreshes the snapshot at once, so it is current before the first poll fires a
            // second later.
            state.update(telephonyManager, connectivityManager);

            // Listen for signal and call state changes
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);

            // Poll state
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    pollState();
                }
            };
            // Runs pollState after one second and then every second until stop() cancels this
            // task.
            pollTimer.schedule(pollTask, 1000, 1000);
        }
    }

    @Override
    void stop() {

        synchronized (this) {
            if (pollTask == null) {
                return;
            }
            // A LISTEN_NONE event mask unregisters the listener. The timer itself is kept, so a
            // later start() can reuse it.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            pollTask.cancel();
            pollTask = null;
        }
    }

    /**
     * Returns the live snapshot, not a copy; it keeps changing under the state lock while
     * monitoring runs.
     */
    public NetworkState getState() {
        return state;
    }

    public static enum DataActivity {

        /**
         * Order matters: NetworkState.update uses TelephonyManager's getDataActivity code as the
         * index into these values, e.g. 3 picks inout.
         */
        none,
        in,
        out,
        inout,
        dormant;

        private static final ImmutableArray<DataActivity> cachedValues = ImmutableArray.of(DataActivity.values());

        public static ImmutableArray<DataActivity> getValues() {
            return cachedValues;
        }
    }

    public static enum DataConnectionState {

        /**
         * Indexed by getDataState's code in the same way, so 2 selects connected.
         */
        disconnected,
        connecting,
        connected,
        suspended;

        private static final ImmutableArray<DataConnectionState> cachedValues = ImmutableArray.of(DataConnectionState.values());

        public static ImmutableArray<DataConnectionState> getValues() {
            return cachedValues;
        }
    }

    public static enum CallState {

        /**
         * -1 is the code for no match; fromCode also falls back to unknown for any code not
         * listed.
         */
        unknown(-1),
        idle(TelephonyManager.CALL_STATE_IDLE),
        ring(TelephonyManager.CALL_STATE_RINGING),
        offHook(TelephonyManager.CALL_STATE_OFFHOOK);
        private final int code;
        private static final ImmutableArray<CallState> cachedValues = ImmutableArray.of(CallState.values());

        private CallState(int code) {
            this.code = code;
        }

        /**
         * Scans the cached values from last to first and returns the first one whose code matches.
         */
        private static CallState fromCode(int code) {
            for (int i = cachedValues.size() - 1; i >= 0; i--) {
                if (cachedValues.get(i).code == code) {
                    return cachedValues.get(i);
                }
            }
            return unknown;
        }
    }

    public static enum NetworkType {

        /**
         * Ordinals double as network type codes: update picks the constant at the code's position,
         * so 13 gives LTE and any code of 16 or more gives unknown.
         */
        unknown,
        GPRS,
        EDGE,
        UMTS,
        CDMA,
        EVDO_0,
        EVDO_A,
        RTTx1,
        HSDPA,
        HSUPA,
        HSPA,
        iDen,
        EVDO_B,
        LTE,
        eHRPD,
        HSPAp;

        private static final ImmutableArray<NetworkType> cachedValues = ImmutableArray.of(NetworkType.values());

        public static ImmutableArray<NetworkType> getValues() {
            return cachedValues;
        }
    }

    /**
     * Network state
     */
    public final static class NetworkState {

        private long timestamp = System.currentTimeMillis();
        private String operator = "";
        /**
         * Raw TelephonyManager network type code, kept next to the mapped technology.
         */
        private int networkType = 0;
        private NetworkType technology = NetworkType.unknown;
        private int mcc = 0;
        private int mnc = 0;
        /**
         * -1 when the location is not GSM, its value is unknown, or location permission is
         * missing.
         */
        private int lac = -1;
        private int cid = -1;
        /**
         * dBm as written by updateSignal; -1 means no reading, and 0 only appears before the first
         * one.
         */
        private int signal = 0;
        private NetworkInfo.DetailedState networkDetailedState = NetworkInfo.DetailedState.DISCONNECTED;
        private CallState callState = CallState.unknown;
        private String callNumber = "";
        private DataActivity dataActivity = DataActivity.none;
        private DataConnectionState dataState = DataConnectionState.disconnected;
        private boolean roaming = false;

        /**
         * Constructor
         */
        private NetworkState() {
        }

        /**
         * Update
         */
        private void update(TelephonyManager telephonyManager, ConnectivityManager connectivityManager) {

            // Any exception is logged and ends the update, so fields assigned before it keep their
            // new values and the rest keep their old ones.
            try {
                timestamp = System.currentTimeMillis();

                operator = telephonyManager.getNetworkOperatorName();

                // Determine Network Type
                networkType = telephonyManager.getNetworkType();
                // Codes outside 1..15 fall back to unknown; e.g. a code of 10 maps to HSPA.
                technology = networkType > TelephonyManager.NETWORK_TYPE_UNKNOWN && networkType < NetworkType.getValues().size() ? NetworkType.getValues().get(networkType) : NetworkType.unknown;

                // Operator
                String operator = telephonyManager.getNetworkOperator();
                // The operator string is split into three MCC digits and an MNC from the rest,
                // e.g. "26201" gives 262 and 1; a non-numeric string throws into the catch below.
                if (FileUtils.isNullOrEmpty(operator)) {
                    mnc = 0;
                    mcc = 0;
                } else {
                    mcc = Integer.parseInt(operator.substring(0, 3));
                    mnc = Integer.parseInt(operator.substring(3));
                }

                // Cell location
                CellLocation location = null;
                // Without coarse location permission, location stays null, so lac and cid become
                // -1.
                if (ContextCompat.checkSelfPermission(AppHelper.getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = telephonyManager.getCellLocation();
                }
                lac = CellLocations.getLac(location);
                cid = CellLocations.getCid(location);

                // Call/Data
                callState = CallState.fromCode(telephonyManager.getCallState());

                dataActivity = DataActivity.getValues().get(telephonyManager.getDataActivity());
                dataState = DataConnectionState.getValues().get(telephonyManager.getDataState());
                // Idle or unknown clears any call number stored by updateCall, so a number
                // survives only while ringing or off hook.
                if (callState.ordinal() <= CallState.idle.ordinal()) {
                    callNumber = "";
                }

                // network
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // With no mobile NetworkInfo, the link is treated as disconnected and not roaming.
                if (networkInfo != null) {
                    networkDetailedState = networkInfo.getDetailedState();
                    roaming = telephonyManager.isNetworkRoaming();
                } else {
                    networkDetailedState = NetworkInfo.DetailedState.DISCONNECTED;
                    roaming = false;
                }

            } catch (Throwable th) {

                Logger.errorMessage("DV_TEL", FileUtils.describe(th));
            }
        }

        /**
         * Fills a new instance through copyFrom, so every field, timestamp included, matches.
         */
        public NetworkState copy() {
            NetworkState result = new NetworkState();
            result.copyFrom(this);
            return result;
        }

        /**
         * Compares every field except timestamp, so a refresh that only moves the time counts as
         * unchanged.
         */
        public boolean sameAs(NetworkState value) {
            return (operator.equals(value.operator) && networkType == value.networkType && technology == value.technology && mcc == value.mcc
                    && mnc == value.mnc
                    && lac == value.lac
                    && cid == value.cid
                    && callState == value.callState
                    && callNumber.equals(value.callNumber)
                    && dataActivity == value.dataActivity
                    && dataState == value.dataState
                    && signal == value.signal
                    && networkDetailedState == value.networkDetailedState
                    && roaming == value.roaming);
        }

        public String getOperator() {
            return operator;
        }

        public void copyFrom(NetworkState other) {
            timestamp = other.timestamp;
            operator = other.operator;
            networkType = other.networkType;
            technology = other.technology;
            mcc = other.mcc;
            mnc = other.mnc;
            lac = other.lac;
            cid = other.cid;
            callState = other.callState;
            callNumber = other.callNumber;
            dataActivity = other.dataActivity;
            dataState = other.dataState;
            signal = other.signal;
            networkDetailedState = other.networkDetailedState;
            roaming = other.roaming;
        }

        /**
         * @return the technology
         */
        public NetworkType getTechnology() {
            return technology;
        }

        public int getMcc() {
            return mcc;
        }

        public int getMnc() {
            return mnc;
        }

        /**
         * @return the signal
         */
        public int getSignal() {
            return signal;
        }

        /**
         * @return the lac
         */
        public int getLac() {
            return lac;
        }

        /**
         * @return the cid
         */
        public int getCid() {
            // Masks to the low 16 bits, e.g. a raw 0x1ABCD gives 0xABCD; getCidRaw returns the
            // unmasked value.
            return cid & 0xffff;
        }

        public int getCidRaw() {
            return cid;
        }

        @Override
        public String toString() {
            return new StringBuilder(1000)
                    .append("DV_TEL")
                    .append("-State").append("=\n(")
                    .append("Prov=").append(operator).append(",\n ")
                    .append("Tech=").append(networkType).append('-').append(technology).append(",\n ")
                    .append("OPER=").append(mcc).append('-').append(mnc).append(",\n ")
                    .append("CELL=").append(lac).append('-').append(cid).append(",\n ")
                    .append("SIGN=").append(signal).append(",\n ")
                    .append("NETW=").append(networkDetailedState).append(",\n ")
                    .append("CALL=").append(callState).append('-').append(callNumber).append(",\n ")
                    .append("DATA=").append(dataActivity).append('-').append(dataState).append(",\n ")
                    .append("ROAM=").append(roaming).append('\n')
                    .append(')').toString();
        }
    }
}

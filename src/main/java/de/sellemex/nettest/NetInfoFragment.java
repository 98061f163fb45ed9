/*
 * Shows cellular, Wi-Fi and device details as rows of title and value, in three vertical sections
 * under one content layout. onCreateView creates the sections and fills them through rebuildViews,
 * which clears them and runs the cell, Wi-Fi and device builders. Each value view carries its
 * InfoItem as tag, so updateValues can find it later with findViewWithTag and rewrite only texts
 * that changed. A Handler runs updateValues every second, starting two seconds after onResume and
 * stopping in onPause; the refresh menu item rebuilds everything and restarts that cycle. The
 * wifiLoaded and cellLoaded flags keep detail rows from being added twice and let a later tick add
 * them once the network becomes available.
 */
package de.sellemex.nettest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import de.sellemex.nettest.device.NetworkInfo2;
import de.sellemex.nettest.a.TelephonyMonitor;
import de.sellemex.nettest.a.WifiMonitor;

import fix.std.ui.dialog.DebouncedClickListener;
import fix.std.ui.dialog.Message2;
import fix.std.ui.dialog.ViewUtils;
import fix.std.utils.NetworkUtils;
import fix.std.utils.ResourceUtils;

public final class NetInfoFragment extends Fragment {

    // ===========================
    // region /* InfoItem enum */
    // ===========================

    /**
     * Used as view tag to identify its parameter.
     */
    @SuppressWarnings("unused")
    public enum InfoItem {
        /**
         * The section a row lands in is chosen by the add call, not by the prefix: SIM_STATE goes
         * to the device section and SIM_NR to the cell section, and call order, not enum order,
         * sets the order of rows.
         */
        W_STATE(R.string.NCQA_NETINFO_DETAILS_DATA_WIFI_STATE_TXT, R.string.NCQA_NETINFO_TP_WIFI_STATE),
        W_SSID(R.string.NCQA_RESULT_DETAILS_DATA_WIFI01_PROV_TXT, R.string.NCQA_NETINFO_TP_WIFI_SSID),
        W_BSSID(R.string.NCQA_NETINFO_DATA_WIFI_BSSID_TXT, R.string.NCQA_NETINFO_TP_WIFI_BSSID),
        W_MAC(R.string.NCQA_NETINFO_DATA_WIFI_MAC_TXT, R.string.NCQA_NETINFO_TP_WIFI_MAC),
        W_IP(R.string.NCQA_RESULT_DETAILS_DATA_WIFI02_IPAD_TXT, R.string.NCQA_NETINFO_TP_WIFI_IP),
        W_LEVEL(R.string.NCQA_RESULT_DETAILS_DATA_WIFI03_LEVL_TXT, R.string.NCQA_NETINFO_TP_WIFI_LEVEL),
        W_SPEED(R.string.NCQA_RESULT_DETAILS_DATA_WIFI04_LSPD_TXT, R.string.NCQA_NETINFO_TP_WIFI_SPEED),
        W_NCONF(R.string.NCQA_NETINFO_DATA_WIFI_NCONF_TXT, R.string.NCQA_NETINFO_TP_WIFI_IP_CONFIG),
        W_CAP(R.string.NCQA_NETINFO_DATA_WIFI_CAMPABILITIES_TXT, R.string.NCQA_NETINFO_TP_WIFI_CAPALITIES),
        W_FRQ(R.string.NCQA_NETINFO_DATA_WIFI_FREQUENCY_TXT, R.string.NCQA_NETINFO_TP_WIFI_FREQUENCY),

        C_STATE(R.string.NCQA_NETINFO_CELL_STATE_TXT, R.string.NCQA_NETINFO_CELL_STATE),
        C_PROV(R.string.NCQA_RESULT_DETAILS_DATA_CELL01_PROV_TXT, R.string.NCQA_NETINFO_CELL_PROV_TTP),
        C_TECHN(R.string.NCQA_RESULT_DETAILS_DATA_CELL02_TECH_TXT, R.string.NCQA_NETINFO_CELL_TECHN_TTP),
        C_LEVEL(R.string.NCQA_RESULT_DETAILS_DATA_CELL03_LEVL_TXT, R.string.NCQA_NETINFO_CELL_LEVEL_TTP),
        C_MCC(R.string.NCQA_RESULT_DETAILS_DATA_CELL04_MCCMNC_TXT, R.string.NCQA_NETINFO_CELL_MCC_TTP),
        C_OPERATOR(R.string.NCQA_NETINFO_CELL_OPERATOR_TXT, R.string.NCQA_NETINFO_CELL_OPERATOR_TTP),
        C_COUNTRY(R.string.NCQA_NETINFO_CELL_COUNTRY_TXT, R.string.NCQA_NETINFO_CELL_COUNTRY_TTP),
        C_LAC(R.string.NCQA_RESULT_DETAILS_DATA_CELL05_LACS_TXT, R.string.NCQA_NETINFO_CELL_LAC_TTP),
        C_CID(R.string.NCQA_RESULT_DETAILS_DATA_CELL06_CELL_TXT, R.string.NCQA_NETINFO_CELL_CID_TTP),
        C_NR(R.string.NCQA_NETINFO_CELL_NR_TXT, R.string.NCQA_NETINFO_CELL_PHONENUMBER_TTP),
        SIM_NR(R.string.NCQA_NETINFO_SIM_NUMBER_TXT, R.string.NCQA_NETINFO_SIM_NUMBER_TTP),
        SIM_STATE(R.string.NCQA_NETINFO_SIM_STATE_TXT, R.string.NCQA_NETINFO_SIM_STATE_TTP),

        D_IMEI(R.string.NCQA_NETINFO_DEVICE_IMEI_TXT, R.string.NCQA_NETINFO_DEVICE_IMEI_TTP),
        /**
         * Built with one argument, so tooltipText is null; these items are passed to addIconInfo
         * with a null drawable, so addInfoItem attaches no click listener that would show that
         * null tooltip.
         */
        D_MANU(R.string.NCQA_NETINFO_DEVICE_MANU_TXT),
        D_MODELL(R.string.NCQA_NETINFO_DEVICE_MODELL_TXT),
        D_SUBID(R.string.NCQA_NETINFO_DEVICE_SUBID_TXT, R.string.NCQA_NETINFO_DEVICE_SUBID_TTP),
        D_BATTERY(R.string.NCQA_NETINFO_DEVICE_battery_TXT),
        ;

        private final String titleText;
        private final String tooltipText;

        /**
         * Texts are looked up once, when the enum constants are created on first use of InfoItem,
         * not on each render.
         */
        InfoItem(int titleResId) {
            // This sets a title but no tooltip.
            titleText = ResourceUtils.getString2(titleResId);
            tooltipText = null;
        }

        InfoItem(int titleResId, int tooltipResId) {
            // This sets both, a title and a tooltip.
            titleText = ResourceUtils.getString2(titleResId);
            tooltipText = ResourceUtils.getString2(tooltipResId);
        }

        /**
         * @return the title text of this InfoItem
         */
        public String getTitle() {
            return titleText;
        }
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Variables */
    // ===========================

    /**
     * Our root view.
     */
    private View rootView;

    /**
     * Parent of the three section layouts; updateValues searches below it by tag, so every value
     * view must sit inside one of the sections.
     */
    private LinearLayout contentLayout;
    private LinearLayout cellLayout;
    private LinearLayout wifiLayout;
    private LinearLayout deviceLayout;

    private MenuItem refreshItem;

    /**
     * True once the Wi-Fi detail rows exist; rebuildViews clears it, and addWifiInfo returns early
     * while it is set.
     */
    private boolean wifiLoaded;
    /**
     * Besides stopping duplicate cell rows, this decides whether updateValues only updates the
     * cell level or tries again to add the cell details.
     */
    private boolean cellLoaded = false;

    /**
     * Bound to the looper of the thread that creates the fragment; refreshTask runs there and
     * changes views, so that must be the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * One shared instance, so removeCallbacks can cancel exactly the pending post; a new Runnable
     * per post could not be removed.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            periodicRefresh();
        }
    };

    /**
     * Cached result of checkPhonePermission; addDeviceInfo and addCellDetails read it to decide
     * whether to query phone identifiers.
     */
    private boolean hasPhonePermission;

    private final NetworkInfo2 infoHelper = new NetworkInfo2();
    /**
     * Stored in onCreateView; every add method inflates with it, so none of them may run before
     * onCreateView.
     */
    private LayoutInflater inflater;

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Helper */
    // ===========================

    private String stateLabel(boolean active) {
        // Reuses the dialog yes/no button texts as the state value, lower-cased with the default
        // locale; true gives the lower-case yes label.
        return getString(active ? Message2.btnYes : Message2.btnNo).toLowerCase();
    }

    /**
     * Renders a detail line (title + value) using the standard info row layout,
     * optionally displaying a help icon for the tooltip.
     */
    private void addInfoItem(int helpIconVisibility, Drawable drawable, final InfoItem info, CharSequence value, LinearLayout targetLayout) {
        // Inflated without a parent, so the row layout's own root layout params are dropped and
        // the row gets default params when added to targetLayout.
        View itemView = inflater.inflate(R.layout.ncqa_pnl_frgmt_net_info_item, null);
        TextView titleText = (TextView) itemView.findViewById(R.id.ncqa_net_info_mTxtTitle);
        TextView valueText = (TextView) itemView.findViewById(R.id.ncqa_net_info_mTxtValue);

        ImageView tooltipIcon = (ImageView) itemView.findViewById(R.id.ncqa_net_info_mIcnRight);
        titleText.setText(info.getTitle());
        valueText.setText(value);

        //set tag to link item to info enum for later update during refresh
        valueText.setTag(info);

        // Without a drawable the icon only gets the given visibility; both callers pass INVISIBLE,
        // so the icon keeps its space and rows stay aligned.
        if (drawable == null) {
            tooltipIcon.setVisibility(helpIconVisibility);
        } else {
            // With a drawable the icon keeps its layout visibility and, on click, opens a message
            // with the item's title and tooltip text.
            tooltipIcon.setImageDrawable(drawable);

            //set listener to allow showing tooltip by clicking on icon
            tooltipIcon.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    Message2.showTextMessage(info.titleText, R.drawable.ncqa_icn_mnu_info, info.tooltipText);
                }
            });
        }

        // Rows are appended, so the order of add calls is the display order within a section.
        targetLayout.addView(itemView);
    }

    /**
     * Adds a header title.
     */
    private void addHeader(int stringResId, LinearLayout targetLayout) {
        View headerView = inflater.inflate(R.layout.ncqa_res_frgmt_detail_header, null);
        TextView headerText = (TextView) headerView.findViewById(R.id.ncqa_res_detail_mTxtHeader);
        headerText.setText(stringResId);
        // Add childView to its parent
        targetLayout.addView(headerText);
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* addXX Methods */
    // ===========================

    @SuppressLint("MissingPermission")
    private void addDeviceInfo(TelephonyManager tm) {
        // Device section order: header, IMEI, manufacturer, model, SIM state, subscriber ID,
        // battery; without READ_PHONE_STATE the IMEI and subscriber ID rows are left out entirely,
        // unlike the cell section, which shows a denial text.
        addHeader(R.string.NCQA_NETINFO_DEVICE_TITLE, deviceLayout);

        CharSequence value;

        if (hasPhonePermission) {
            // getDeviceId needs READ_PHONE_STATE, hence the permission check; the SuppressLint
            // only silences the lint warning.
            value = tm.getDeviceId();
            addInfoRow(InfoItem.D_IMEI, value, this.deviceLayout);
        }
        value = Build.MANUFACTURER;
        addIconInfo(InfoItem.D_MANU, value, null, this.deviceLayout);

        value = Build.MODEL;
        addIconInfo(InfoItem.D_MODELL, value, null, this.deviceLayout);

        value = infoHelper.getSimStateName(tm.getSimState());
        addInfoRow(InfoItem.SIM_STATE, value, this.deviceLayout);


        if (hasPhonePermission) {
            value = tm.getSubscriberId();
            addInfoRow(InfoItem.D_SUBID, value, this.deviceLayout);
        }

        // The level is rounded to a whole number and formatted with Locale.US, so 57.6 gives "58
        // %"; updateValues builds the battery text the same way, so its comparison sees no change
        // while the level stays the same.
        addIconInfo(InfoItem.D_BATTERY, String.format(Locale.US, "%d %%", Math.round(infoHelper.getBatteryLevel())), null, this.deviceLayout);
    }


    /**
     * Renders a detail line (title + value) using the standard info row layout,
     * optionally displaying a help icon for the tooltip.
     */
    @SuppressLint("Resource")
    private void addIconInfo(InfoItem info, CharSequence value, Drawable drawable, final LinearLayout targetLayout) {
        // With a null drawable the help icon stays invisible and takes no clicks; with a drawable
        // it opens the tooltip like addInfoRow.
        addInfoItem(View.INVISIBLE, drawable, info, value, targetLayout);
    }

    /**
     * Renders a detail line (title + value) using the standard info row layout,
     * displaying a help icon for the tooltip.
     */
    @SuppressLint("Resource")
    private void addInfoRow(InfoItem info, CharSequence value, final LinearLayout targetLayout) {
        // Every row added here gets the help icon and a tooltip click, so its InfoItem must have a
        // tooltip text; each caller passes a two-argument constant.
        Drawable drawable = ResourceUtils.getDrawable2(R.drawable.ncqa_icn_net_info_tp);
        addInfoItem(View.INVISIBLE, drawable, info, value, targetLayout);
    }


    /**
     * Adds details for cellular network.
     */
    @SuppressLint("Resource")
    private void addCellInfo(TelephonyMonitor.NetworkState cellInfo) {
        // Header and state row are added whatever the SIM state, so updateValues can find the
        // C_STATE tag on each tick.
        addHeader(R.string.NCQA_RESULT_DETAILS_DATA_CELL00_TXT, cellLayout);

        addInfoRow(InfoItem.C_STATE, stateLabel(isSimReady()), cellLayout);

        // Rechecked here so a permission granted while the fragment lived is used by the rows
        // built next, including the device section built after this.
        checkPhonePermission();

        // Guards against adding the detail rows a second time while they already exist.
        if (cellLoaded) {
            return;
        }

        addCellDetails(cellInfo);
    }


    /**
     * Adds details for WLAN connection.
     */
    @SuppressWarnings("deprecation")
    private void addWifiInfo(final WifiMonitor.WifiState wifiInfo) {
        // Details are added only while Wi-Fi is connected and not yet shown; updateValues calls
        // this on each connected tick, and after the first call this check makes it return at
        // once.
        if (!WifiMonitor.getInstance().getWifiNetworkInfo().isConnected() || wifiLoaded) {
            return;
        }

        // Base info
        WifiManager wifiManager = WifiMonitor.getInstance().getWifiManager();
        addInfoRow(InfoItem.W_SSID, wifiInfo.getWifiInfo().getSSID(), wifiLayout);
        addInfoRow(InfoItem.W_BSSID, wifiInfo.getWifiInfo().getBSSID(), wifiLayout);
        addInfoRow(InfoItem.W_MAC, NetworkUtils.getMacAddress2(), wifiLayout);
        addInfoRow(InfoItem.W_IP, wifiInfo.getIpAddressString(), wifiLayout);
        // RSSI in dBm and link speed in Mbps are cast to float for the shared format strings;
        // updateValues uses the same calls so its texts match these.
        addInfoRow(InfoItem.W_LEVEL, ResourceUtils.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) wifiInfo.getWifiInfo().getRssi()), wifiLayout);
        addInfoRow(InfoItem.W_SPEED, ResourceUtils.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_RANGES, (float) wifiInfo.getWifiInfo().getLinkSpeed(), "Mbps"), wifiLayout);

        // Looks up the scan result for the connected access point; when none matches, capabilities
        // and frequency show "-".
        ScanResult hotspotInfo = infoHelper.findMatchingScanResult(wifiManager.getScanResults(), wifiInfo);
        addInfoRow(InfoItem.W_CAP, hotspotInfo != null ? hotspotInfo.capabilities : "-", wifiLayout);
        // ScanResult.frequency is in MHz and is shown as a bare number.
        addInfoRow(InfoItem.W_FRQ, hotspotInfo != null ? String.valueOf(hotspotInfo.frequency) : "-", wifiLayout);

        //IP / DHCP
        addInfoRow(InfoItem.W_NCONF, infoHelper.describeDhcpInfo(wifiManager.getDhcpInfo()), wifiLayout);

        // Set only after all rows exist; from here on this method returns at its first check until
        // rebuildViews clears the flag.
        wifiLoaded = true;
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Other Methods */
    // ===========================

    /**
     * Removes all view items from the current view and populates them again.
     */
    private void rebuildViews() {
        //remove all views
        cellLayout.removeAllViews();
        wifiLayout.removeAllViews();
        deviceLayout.removeAllViews();

        // Flags are cleared after the views are removed; left true, addWifiInfo and addCellInfo
        // would skip their detail rows and the sections would hold only headers.
        wifiLoaded = false;
        cellLoaded = false;

        //populate views
        TelephonyMonitor.NetworkState cellInfo = TelephonyMonitor.getInstance().getState();
        TelephonyManager tm = TelephonyMonitor.getTelephonyManager();

        // On-screen section order is fixed by initLayouts; this call order matters because
        // addCellInfo refreshes hasPhonePermission, which addDeviceInfo then reads.
        addCellInfo(cellInfo);
        addWifiSection();
        addDeviceInfo(tm);
    }

    /**
     * Header and connection state row are added even when disconnected, so updateValues can find
     * the W_STATE tag on each tick.
     */
    private void addWifiSection() {
        WifiMonitor.WifiState wifiInfo = WifiMonitor.getInstance().getState();
        addHeader(R.string.NCQA_RESULT_DETAILS_DATA_WIFI00_TXT, wifiLayout);
        addInfoRow(InfoItem.W_STATE, stateLabel(WifiMonitor.getInstance().getWifiNetworkInfo().isConnected()), wifiLayout);
        addWifiInfo(wifiInfo);
    }

    /**
     * Triggers reload of all information presended in this view.
     */
    private boolean refreshNow() {
        // Cancels the pending tick first, so rebuilding and posting again leaves a single refresh
        // cycle.
        handler.removeCallbacks(refreshTask);
        rebuildViews();
        // postDelayed reports whether the task was queued; the menu listener returns this as
        // whether the click was handled.
        return handler.postDelayed(refreshTask, 2000L);
    }

    private void periodicRefresh() {
        // The cycle keeps going by posting itself again after each update, until onPause or
        // refreshNow removes the pending post.
        updateValues();

        // Re-fire in one sec.
        handler.postDelayed(refreshTask, 1000L);
    }

    /**
     * Updates current signal level values. Replaces values stored in views by newer values.
     */
    private void updateValues() {
        TelephonyMonitor.NetworkState cellInfo = TelephonyMonitor.getInstance().getState();
        WifiMonitor.WifiState wifiInfo = WifiMonitor.getInstance().getState();

        TextView valueView;

        // Refreshed on every tick, since SIM state and airplane mode can change without a rebuild.
        valueView = (TextView) contentLayout.findViewWithTag(InfoItem.C_STATE);
        setTextIfChanged(valueView, stateLabel(isSimReady()));


        // Once details exist only the level is updated, and the other cell rows keep their values
        // until rebuildViews; otherwise another attempt is made, which adds the rows once
        // isSimReady returns true.
        if (cellLoaded) {
            //update cell level if available
            valueView = (TextView) contentLayout.findViewWithTag(InfoItem.C_LEVEL);
            setTextIfChanged(valueView, ResourceUtils.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) cellInfo.getSignal()));
        } else {
            // This path uses the cached hasPhonePermission, which is not rechecked here.
            addCellDetails(cellInfo);
        }

        //Battery
        valueView = (TextView) contentLayout.findViewWithTag(InfoItem.D_BATTERY);
        setTextIfChanged(valueView, String.format(Locale.US, "%d %%", Math.round(infoHelper.getBatteryLevel())));


        valueView = (TextView) contentLayout.findViewWithTag(InfoItem.W_STATE);
        // Read once and used for both the label and the branch, so they agree within a tick.
        boolean connected = WifiMonitor.getInstance().getWifiNetworkInfo().isConnected();
        setTextIfChanged(valueView, stateLabel(connected));

        //update level and speed for wifi
        if (connected) {
            // Adds the Wi-Fi detail rows on the first connected tick and returns at once on later
            // ones; the W_LEVEL and W_SPEED lookups below depend on those rows.
            addWifiInfo(wifiInfo);
            //Level
            valueView = (TextView) contentLayout.findViewWithTag(InfoItem.W_LEVEL);
            setTextIfChanged(valueView, ResourceUtils.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) wifiInfo.getWifiInfo().getRssi()));
            //Speed
            valueView = (TextView) contentLayout.findViewWithTag(InfoItem.W_SPEED);
            setTextIfChanged(valueView, ResourceUtils.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_RANGES, (float) wifiInfo.getWifiInfo().getLinkSpeed(), "Mbps"));
        }
    }

    /**
     * Updates text value only if value has changed. Avoids to trigger unnecessary layout alignment.
     */
    private void setTextIfChanged(TextView valueView, String label) {
        // Compares as plain strings; for example, a battery row showing "58 %" given "58 %" again
        // is left untouched and no relayout is requested.
        if (!valueView.getText().toString().equals(label)) {
            valueView.setText(label);
        }
    }

    /**
     * @return true if a SIM card is available and device is not in flight mode.
     */
    private boolean isSimReady() {
        // SIM_STATE_UNKNOWN is 0 and SIM_STATE_ABSENT is 1, so the greater-than test counts every
        // later state, such as PIN required, locked or ready, as present; airplane mode turns the
        // result false in any case.
        return TelephonyMonitor.getTelephonyManager().getSimState() > TelephonyManager.SIM_STATE_ABSENT
                && !NetworkInfo2.isAirplaneModeOn(getContext());
    }

    private void checkPhonePermission() {
        // Only READ_PHONE_STATE is checked; this one result gates the IMEI, subscriber ID, line
        // number and SIM serial reads.
        this.hasPhonePermission = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private void addCellDetails(TelephonyMonitor.NetworkState cellInfo) {
        // Without a ready SIM nothing is added and cellLoaded stays false, so updateValues retries
        // on each tick.
        if (!isSimReady()) {
            return;
        }

        TelephonyManager tm = TelephonyMonitor.getTelephonyManager();
        String carrierName = cellInfo.getOperator();

        addInfoRow(InfoItem.C_PROV, carrierName, cellLayout);
        addInfoRow(InfoItem.C_TECHN, cellInfo.getTechnology().toString(), cellLayout);

        // Without permission the line number and SIM serial rows show a denial text instead of
        // being left out.
        String value = hasPhonePermission ? tm.getLine1Number() : getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED);
        addInfoRow(InfoItem.C_NR, value, this.cellLayout);
        value = hasPhonePermission ? tm.getSimSerialNumber() : getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED);
        addInfoRow(InfoItem.SIM_NR, value, this.cellLayout);
        addInfoRow(InfoItem.C_LEVEL, ResourceUtils.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, (float) cellInfo.getSignal()), cellLayout);
        // Formatted with the default locale, and %d adds no leading zeros, so MCC 262 and MNC 1
        // give "262-1".
        addInfoRow(InfoItem.C_MCC, String.format("%d-%d", cellInfo.getMcc(), cellInfo.getMnc()), cellLayout);
        addInfoRow(InfoItem.C_OPERATOR, tm.getSimOperatorName(), cellLayout);
        addInfoRow(InfoItem.C_COUNTRY, tm.getSimCountryIso(), cellLayout);
        addInfoRow(InfoItem.C_LAC, String.valueOf(cellInfo.getLac()), cellLayout);
        // Shows the getCid value followed by the getCidRaw value in brackets, for example "1234
        // (5678)".
        value = String.format("%d (%d)", cellInfo.getCid(), cellInfo.getCidRaw());
        addInfoRow(InfoItem.C_CID, value, this.cellLayout);

        // Set only after the SIM check passed and every row was added; updateValues then switches
        // to updating the level alone.
        cellLoaded = true;
    }

    /**
     * Creates the section layouts for cell, WiFi and device info.
     */
    private void initLayouts() {
        // All three sections share one full-width, wrap-height params object, and the cell, Wi-Fi,
        // device order of addView fixes their order on screen.
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ncqa_pnl_net_info_mLayCont);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //init cellLayout
        cellLayout = new LinearLayout(getContext());
        cellLayout.setLayoutParams(params);
        cellLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(cellLayout);

        //init wifiLayout
        wifiLayout = new LinearLayout(getContext());
        wifiLayout.setLayoutParams(params);
        wifiLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(wifiLayout);

        //init deviceLayout
        deviceLayout = new LinearLayout(getContext());
        deviceLayout.setLayoutParams(params);
        deviceLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(deviceLayout);
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Lifecycle Methods */
    // ===========================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vGroup, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without a parent and with vGroup unused; the fragment framework attaches the
        // returned root.
        this.rootView = this.inflater.inflate(R.layout.ncqa_pnl_frgmt_net_info, null);

        // Must run before rebuildViews, which writes into the section layouts created here.
        initLayouts();
        rebuildViews();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show menu.
        setHasOptionsMenu(true);

        // Init
        getActivity().setTitle(R.string.NCQA_NETINFO_TOP_BAR_TITLE);

        // Read here before any view exists; addCellInfo checks again each time the views are
        // built.
        checkPhonePermission();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Add sync menu.
        refreshItem = ViewUtils.addMenuItem(menu, R.string.NCQA_NETINFO_MENU_REFRESH,
                ResourceUtils.getDrawable2(R.drawable.ncqa_icn_mnu_sync));
        // Tapping refresh rebuilds every section and restarts the tick cycle.
        refreshItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return refreshNow();
            }
        });
    }

    @Override
    public void onResume() {
        // The first tick comes two seconds after resuming; the views already exist from
        // onCreateView, so ticks only update them.
        super.onResume();
        // Initial start
        handler.postDelayed(refreshTask, 2000L);
    }

    /**
     * Removing the pending post ends the cycle, because periodicRefresh posts again only when it
     * runs.
     */
    @Override
    public void onPause() {
        // Stop task.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    // ===========================
    // endregion
    // ===========================

}

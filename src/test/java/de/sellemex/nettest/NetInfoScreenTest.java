/*
 * Starts the app to its net info screen on a shadowed phone, Wi-Fi link, DHCP lease and battery.
 * It reads each row's value through the TextView tagged with that row's InfoItem. Because the
 * telephony and Wi-Fi monitors are JVM-wide singletons, device first lets them take in the shadow
 * values and then stops them, so every test starts the app from the same state; they are stopped
 * again after each test. waitFor drives the main looper until a condition holds, and the tests use
 * it wherever values reach the screen through the monitors' timers.
 */
package de.sellemex.nettest;

import static de.sellemex.nettest.NetInfoFragment.InfoItem.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import de.sellemex.nettest.a.IdleTimeoutManager;
import de.sellemex.nettest.a.TelephonyMonitor;
import de.sellemex.nettest.a.WifiMonitor;
import fix.std.app.BaseApp;

/** The net info screen, started from the launcher with device values set on the shadows. */
@RunWith(RobolectricTestRunner.class)
public class NetInfoScreenTest {

    /**
     * Robolectric's Application for this test; the permissions and the sticky battery broadcasts
     * are set on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowTelephonyManager phone;
    private ShadowWifiManager wifi;
    private NCQAfqActivity main;

    @Before
    public void device() throws Exception {
        // Granted before the app starts; the permission test denies READ_PHONE_STATE again before
        // it starts the app.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The monitors are singletons for the JVM: their managers are those of the app that first used them.
        phone = shadowOf(TelephonyMonitor.getTelephonyManager());
        phone.setNetworkOperator("26201");
        phone.setNetworkOperatorName("Telekom.de");
        phone.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimOperatorName("Telekom");
        phone.setSimCountryIso("de");
        phone.setLine1Number("+491701234567");
        phone.setSimSerialNumber("8949020000123456789");
        phone.setDeviceId("356938035643809");
        phone.setSubscriberId("262011234567890");
        GsmCellLocation location = new GsmCellLocation();
        // The expected rows show LAC 0x1234 as 4660 and CID 0x1234567 as 17767 (19088743), that
        // is, the CID's low 16 bits (0x4567) followed by its full value.
        location.setLacAndCid(0x1234, 0x1234567);
        phone.setCellLocation(location);
        // One registered LTE cell at -95 dBm RSRP, which the level row is expected to show.
        phone.setAllCellInfo(cell(-95));
        wifi = shadowOf(WifiMonitor.getInstance().getWifiManager());
        wifi.setConnectionInfo(wifiInfo(-55, 72));
        // Its capabilities string and frequency 2437 become the W_CAP and W_FRQ rows.
        wifi.setScanResults(Collections.singletonList(ShadowScanResult.newInstance("home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2437)));
        DhcpInfo dhcp = new DhcpInfo();
        // The W_NCONF row is expected to end with this lease as "lease 3600 seconds".
        dhcp.leaseDuration = 3600;
        wifi.setDhcpInfo(dhcp);
        wifiConnected(true);
        battery(81);
        // Left over from an earlier test the monitors may hold other values: let them take these in,
        // as in a process that has seen this device before, then stop them for the app to start.
        TelephonyMonitor.ensureTimer();
        WifiMonitor.ensureStarted();
        IdleTimeoutManager.refresh();
        // Waits until both singletons report this test's operator and RSSI, so no values left over
        // from an earlier test reach the screen.
        waitFor(() -> "Telekom.de".equals(TelephonyMonitor.getInstance().getState().getOperator())
                && WifiMonitor.getInstance().getState().getWifiInfo().getRssi() == -55);
        IdleTimeoutManager.stopNow();
    }

    @After
    public void stopMonitors() {
        // Stops the timers the app started, so they do not keep running into the next test's
        // setup.
        IdleTimeoutManager.stopNow();
    }

    /** The three sections list the device's values. */
    @Test
    public void listsCellWifiAndDeviceValues() throws Exception {
        start();
        // The level row is checked only after a signal strength update, waiting until it reads -95
        // dBm.
        phone.setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        waitFor(() -> "-95 dBm".equals(row(C_LEVEL)));
        // Operator 26201 is expected as 262-1 in the MCC row, and the SIM serial and line number
        // are shown as set.
        assertEquals("yes|Telekom.de|LTE|+491701234567|8949020000123456789|262-1|Telekom|de|4660|17767 (19088743)",
                rows(C_STATE, C_PROV, C_TECHN, C_NR, SIM_NR, C_MCC, C_OPERATOR, C_COUNTRY, C_LAC, C_CID));
        // The SSID row keeps quotes around home, and the IP row shows the loopback address set in
        // wifiInfo.
        assertEquals("yes|\"home\"|00:11:22:33:44:55|127.0.0.1|-55 dBm|72 Mbps|[WPA2-PSK-CCMP][ESS]|2437",
                rows(W_STATE, W_SSID, W_BSSID, W_IP, W_LEVEL, W_SPEED, W_CAP, W_FRQ));
        // Only the end of the DHCP row and the presence of the MAC row are checked.
        assertTrue(row(W_NCONF).endsWith("lease 3600 seconds") && row(W_MAC) != null);
        // Manufacturer and model are Robolectric's build values; a battery level of 81 on a scale
        // of 100 shows as 81 %.
        assertEquals("356938035643809|robolectric|robolectric|READY|262011234567890|81 %",
                rows(D_IMEI, D_MANU, D_MODELL, SIM_STATE, D_SUBID, D_BATTERY));
    }

    /** Levels and battery follow the device, and SIM and WiFi rows appear once ready. */
    @Test
    public void valuesFollowTheDeviceWhileShown() throws Exception {
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        wifiConnected(false);
        start();
        // null means that no view is tagged with that item. With the SIM absent and Wi-Fi
        // disconnected, the provider and SSID rows are left out.
        assertEquals("no|null|no|null", rows(C_STATE, C_PROV, W_STATE, W_SSID));

        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        wifi.setConnectionInfo(wifiInfo(-67, 144));
        wifiConnected(true);
        battery(64);
        phone.setAllCellInfo(cell(-101));
        phone.setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        // The changes reach the screen through the monitors while it is shown, so the test waits
        // for the combined text instead of checking once.
        waitFor(() -> "yes|Telekom.de|-101 dBm|yes|\"home\"|-67 dBm|144 Mbps|64 %"
                .equals(rows(C_STATE, C_PROV, C_LEVEL, W_STATE, W_SSID, W_LEVEL, W_SPEED, D_BATTERY)));
    }

    /** The Wi-Fi monitor tells a registered listener of a change. */
    @Test
    public void wifiMonitorTellsItsListeners() throws Exception {
        java.util.List<Integer> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        WifiMonitor.Listener listener = state -> heard.add(state.getWifiInfo().getRssi());
        WifiMonitor.getInstance().addListener(listener);
        try {
            WifiMonitor.ensureStarted();
            wifi.setConnectionInfo(wifiInfo(-70, 72));
            // Waits until the new RSSI of -70 has been reported to the listener.
            waitFor(() -> heard.contains(-70));
        } finally {
            // Removed in finally because the monitor is a singleton and would otherwise keep the
            // listener for later tests.
            WifiMonitor.getInstance().removeListener(listener);
        }
    }

    /** Refresh rebuilds every row from the current values. */
    @Test
    public void refreshRebuildsAllRows() throws Exception {
        start();
        View content = main.getContentFrame();
        // Number of rows before the refresh; the same count afterwards shows that the rows were
        // replaced, not added to.
        int shown = countTagged(content);
        phone.setSimOperatorName("Telekom DE");
        phone.setSimCountryIso("at");
        // The action bar's item, found as the user sees it.
        ArrayList<View> item = new ArrayList<>();
        // Searched by content description, which is where the action bar's item shows its title.
        main.getWindow().getDecorView().findViewsWithText(item, main.getString(R.string.NCQA_NETINFO_MENU_REFRESH), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, item.size());
        assertTrue(item.get(0).performClick());
        // Checked right after the click without waitFor, so the refresh must read the SIM values
        // at once.
        assertEquals("Telekom DE|at", rows(C_OPERATOR, C_COUNTRY));
        assertEquals(shown, countTagged(content));
    }

    /** A row's help icon opens a dialog with the row's title and tooltip. */
    @Test
    public void helpIconShowsTheTooltip() throws Exception {
        start();
        // The tag sits on the value TextView, whose parent is the whole row that holds the help
        // icon.
        View row = (View) main.getContentFrame().findViewWithTag(C_PROV).getParent();
        assertTrue(row.findViewById(R.id.ncqa_net_info_mIcnRight).performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.NCQA_RESULT_DETAILS_DATA_CELL01_PROV_TXT), shadowOf(dialog).getTitle().toString());
        assertEquals(main.getString(R.string.NCQA_NETINFO_CELL_PROV_TTP), shadowOf(dialog).getMessage().toString());
    }

    /** Without phone-state permission the rows say so or are left out; the app asks for it. */
    @Test
    public void withoutPhonePermissionRowsSaySoAndAppAsks() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        start();
        String denied = main.getString(R.string.NCQA_NETINFO_CELL_PERM_DENIED);
        // The number and SIM rows show the denied text, and the IMEI and subscriber rows are
        // absent.
        assertEquals(denied + "|" + denied + "|null|null", rows(C_NR, SIM_NR, D_IMEI, D_SUBID));
        // The request carries code 111 and all three permissions, not only the denied one.
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    private void start() throws Exception {
        // Element 1 of the array from StartApp.start is the controller of the main activity.
        main = (NCQAfqActivity) StartApp.start()[1].get();
    }

    private String row(NetInfoFragment.InfoItem item) {
        TextView value = (TextView) main.getContentFrame().findViewWithTag(item);
        // A missing row gives null, which rows then appends as the text null.
        return value == null ? null : String.valueOf(value.getText());
    }

    private String rows(NetInfoFragment.InfoItem... items) {
        StringBuilder text = new StringBuilder();
        for (NetInfoFragment.InfoItem item : items) {
            // Joins the values with | and no leading separator, so two rows read e.g.
            // yes|Telekom.de.
            text.append(text.length() > 0 ? "|" : "").append(row(item));
        }
        return text.toString();
    }

    private static int countTagged(View content) {
        int count = 0;
        // Counts the InfoItems that have a tagged view anywhere under content.
        for (NetInfoFragment.InfoItem item : NetInfoFragment.InfoItem.values()) {
            count += content.findViewWithTag(item) != null ? 1 : 0;
        }
        return count;
    }

    /** Runs the main looper (1 s of its clock for each 0.2 s of real time, for the monitors' timers) until done, at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // done is checked before each pass, so a condition that is already true returns at once.
        // The deadline is in real time and is asserted only while done is still false.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static java.util.List<CellInfo> cell(int dbm) {
        // One registered LTE cell whose RSRP is dbm; the C_LEVEL row reads it as, for example, -95
        // dBm.
        return Collections.<CellInfo>singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(dbm).build()).build());
    }

    private static WifiInfo wifiInfo(int rssi, int linkSpeed) {
        // SSID, BSSID and address are fixed, so only level and speed vary between tests.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setLinkSpeed(linkSpeed);
        return info;
    }

    private static void wifiConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets both the detailed and the plain state of a TYPE_WIFI network, marked available, on
        // the app's ConnectivityManager.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private void battery(int level) {
        // Sent as sticky, so a receiver registered later still gets the latest level; with a scale
        // of 100 the level equals the percent shown.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }
}

/*
 * Checks the Wi-Fi collector against a shadowed connection. With a completed supplicant state it
 * adds one Wi-Fi sample to the state block, cuts the sample's BSSID and address, and the block
 * survives a write to and read from a binary record file. An incomplete or disabled connection
 * adds nothing. setUp binds the helper to each test's Application before connect shadows the
 * WifiManager it hands out.
 */
package de.a.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import de.lanberio.model.FileBlock;
import de.lanberio.model.Signals;
import de.lanberio.model.StateBlock;
import de.norrozo.BinaryStore;
import de.norrozo.DataWriter;
import fix.std.app.AppHelper;

import java.io.File;
import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiStateCollectorTest implements Signals {

	private WifiManager wm;

	@Before
	public void setUp() {
		final Application app = RuntimeEnvironment.getApplication();
		// Robolectric gives each test a fresh Application, so the helper is initialised again only
		// when it still holds one from an earlier test; otherwise the WifiManager taken below
		// would belong to that old application.
		if(AppHelper.getApplication() != app) AppHelper.init(app, "NCtest", null);
		wm = AppHelper.getWifiManager();
	}

	/** Shadows a WLAN connection with the given supplicant state. */
	static void connect(WifiManager wm, SupplicantState supplicant) throws Exception {
		wm.setWifiEnabled(true);
		final WifiInfo info = ShadowWifiInfo.newInstance();
		final ShadowWifiInfo si = shadowOf(info);
		si.setSSID("Home Net");
		si.setBSSID("aa:bb:cc:dd:ee:ff");
		si.setInetAddress(InetAddress.getLoopbackAddress());
		// These values come back at the end of the expected sample text: RSSI -61, link speed 144
		// and frequency 5180.
		si.setRssi(-61);
		si.setLinkSpeed(144);
		si.setFrequency(5180);
		si.setSupplicantState(supplicant);
		// The shadow hands this info out as the connection info the collector reads.
		shadowOf(wm).setConnectionInfo(info);
	}

	private static StateBlock newState() {
		return new StateBlock(1500000000000L, ServiceState2.IN_SERVICE, ActivityType.STILL, 90,
				PhoneCallState.IDLE, DataActivity.NONE, DataConnectionState.CONNECTED, false,
				WifiState.COMPLETED);
	}

	@Test
	public void collectAddsWifiSampleThatRoundTripsThroughRecordFile() throws Exception {
		connect(wm, SupplicantState.COMPLETED);
		final StateBlock state = newState();
		new WifiStateCollector().collect(new PhoneState(), state);

		assertEquals(1, state.getItems().size());
		// BSSID cut to its first 3 groups plus a salted md5, not the plain md5 of the BSSID
		// (6424e2...) that trying all missing bytes would undo; the external IP cut to a.b.c.0, or
		// none where no outside service is reachable (as on these machines), never "null.0".
		final String text = state.getItems().get(0).toString();
		assertTrue(text, text.matches("wifi \\(SSID=Home Net,BSSID=aa:bb:cc,"
				+ "BSSID_H=[0-9a-f]{32},IP4=(null|\\d+\\.\\d+\\.\\d+\\.0),IP6=.*"));
		assertFalse(text, text.contains("BSSID_H=6424e2dce251d76b3113dfa5a4b7d2d2"));
		assertTrue(text, text.endsWith(
				",RSSI=-61,LINK_SPEED=144,FREQUENCY=5180,SUPP_STATE=COMPLETED)"));

		// FileBlock.INSTANCE is the root, so the file holds the header, that root and then the
		// state block with its Wi-Fi section.
		final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "w.nq2");
		final DataWriter writer = BinaryStore.create(file, FileBlock.INSTANCE);
		writer.writeItem(state);
		writer.close();
		final BinaryStore reader = (BinaryStore) new BinaryStore().open(file);
		// The comparison uses toString, so every field of the block and of its Wi-Fi section must
		// survive the round trip.
		assertEquals(state.toString(), reader.readItem().toString());
		reader.close();
	}

	@Test
	public void collectAddsNothingWhenWifiOffOrNotConnected() throws Exception {
		final StateBlock state = newState();
		// ASSOCIATED is not a completed connection, and the second call runs with Wi-Fi disabled.
		// Both calls collect into the same block, so zero items shows that neither of them added a
		// sample.
		connect(wm, SupplicantState.ASSOCIATED);
		new WifiStateCollector().collect(new PhoneState(), state);
		wm.setWifiEnabled(false);
		new WifiStateCollector().collect(new PhoneState(), state);
		assertEquals(0, state.getItems().size());
	}
}

/*
 * Robolectric tests of PhoneInfoUtils against shadowed system services. They cover operator, cell
 * and network-type values, identifiers with their hashes and prefixes, and the Android id. They
 * also cover Wi-Fi state, activity results, installed-app uids, name matching and timestamps
 * parsed from file names. AppHelper must be initialized with the test application before any of
 * these calls.
 */
package de.a.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.SparseArray;

import com.google.android.gms.location.c;

import de.lanberio.core.Networks;
import de.lanberio.model.Signals;
import fix.std.app.AppHelper;
import fix.std.buffer.similarity.LevenshteinMetric;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoUtilsTest implements Signals, Networks {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// AppHelper is initialized only when it does not already hold this test's application.
		if(AppHelper.getApplication() != app) AppHelper.init(app, "NCtest", null);
	}

	@Test
	public void readsTheShadowedDevice() throws Exception {
		// With READ_PHONE_STATE granted the identifiers are returned. The second test denies it
		// and gets "DENIED" instead.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		final TelephonyManager tm = AppHelper.getTelephony();
		final ShadowTelephonyManager st = shadowOf(tm);
		// The operator code splits into MCC 262, from the first three digits, and MNC 3, parsed as
		// a number so the leading zero goes away.
		st.setNetworkOperator("26203");
		st.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		st.setLine1Number("+4917112345678");
		st.setSubscriberId("262031234567890");
		st.setDeviceId("356938035643809");
		final GsmCellLocation loc = new GsmCellLocation();
		loc.setLacAndCid(0x1234, 0x2345678);
		loc.setPsc(301);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

		assertEquals(262, PhoneInfoUtils.getMcc(tm));
		assertEquals(3, PhoneInfoUtils.getMnc(tm));
		assertEquals(0x1234, PhoneInfoUtils.getGsmLac(loc));
		assertEquals(0x2345678, PhoneInfoUtils.getCid(loc));
		assertEquals(301, PhoneInfoUtils.getPsc(loc));
		assertEquals(DataNetworkType.LTE, PhoneInfoUtils.getNetworkType(tm));
		assertEquals("+4917112345678", PhoneInfoUtils.getLine1Number(0));
		assertEquals("0348b4f8167607725ffebae5f712da8b", PhoneInfoUtils.getHashedLine1Number(0));
		assertEquals("262031234567890", PhoneInfoUtils.getSubscriberId(0));
		assertEquals("ce5b66091f4894f256865b907745d0cc", PhoneInfoUtils.getHashedSubscriberId(0));
		// The subscriber prefix is the first five digits of the subscriber id, and the device
		// prefix is the first eight digits of the device id.
		assertEquals("26203", PhoneInfoUtils.getSubscriberIdPrefix(0));
		assertEquals("356938035643809", PhoneInfoUtils.getDeviceId(0));
		assertEquals("35693803", PhoneInfoUtils.getDeviceIdPrefix(0));
		assertEquals("a1b2c3d4", PhoneInfoUtils.getAndroidId());

		final WifiManager wm = AppHelper.getWifiManager();
		WifiStateCollectorTest.connect(wm, SupplicantState.FOUR_WAY_HANDSHAKE);
		assertEquals(WifiState.FOUR_WAY_HANDSHAKE, PhoneInfoUtils.getWifiState());
		assertEquals(WifiState.FOUR_WAY_HANDSHAKE,
				PhoneInfoUtils.getSupplicantState(wm.getConnectionInfo()));
		// Once Wi-Fi is disabled the result is DISABLED, whatever the supplicant state was before.
		wm.setWifiEnabled(false);
		assertEquals(WifiState.DISABLED, PhoneInfoUtils.getWifiState());
	}

	@Test
	public void unknownCellAndOperatorGiveMarkers() {
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		final TelephonyManager tm = AppHelper.getTelephony();
		// An empty operator gives Short.MIN_VALUE for the MCC. Cell values of -1 map to the
		// MIN_VALUE markers of their types, and NR maps to the unknown network type.
		shadowOf(tm).setNetworkOperator("");
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		final GsmCellLocation loc = new GsmCellLocation();  // lac, cid, psc all -1

		assertEquals(Short.MIN_VALUE, PhoneInfoUtils.getMcc(tm));
		assertEquals(Integer.MIN_VALUE, PhoneInfoUtils.getGsmLac(loc));
		assertEquals(Integer.MIN_VALUE, PhoneInfoUtils.getCid(loc));
		assertEquals(Short.MIN_VALUE, PhoneInfoUtils.getPsc(loc));
		assertEquals(DataNetworkType.unknown, PhoneInfoUtils.getNetworkType(tm));
		assertEquals("DENIED", PhoneInfoUtils.getHashedLine1Number(0));
	}

	@Test
	public void mapsActivityResultToActivityType() {
		// Activity codes 3 and 7 map to STILL and RUNNING. Code 8 and a null result both give
		// UNKNOWN.
		assertEquals(ActivityType.STILL, PhoneInfoUtils.getActivityType(new c(3)));
		assertEquals(ActivityType.RUNNING, PhoneInfoUtils.getActivityType(new c(7)));
		assertEquals(ActivityType.UNKNOWN, PhoneInfoUtils.getActivityType(new c(8)));
		assertEquals(ActivityType.UNKNOWN, PhoneInfoUtils.getActivityType(null));
	}

	@Test
	public void appUidsNamesAndFileTimestamps() {
		for(final String name : new String[] {"com.b.longname", "com.b", "com.a"}) {
			final PackageInfo pi = new PackageInfo();
			pi.packageName = name;
			pi.applicationInfo = new android.content.pm.ApplicationInfo();
			pi.applicationInfo.packageName = name;
			// Both "com.b" packages share uid 43002, so only one name can be kept for it. The test
			// expects "com.b".
			pi.applicationInfo.uid = name.startsWith("com.b") ? 43002 : 43001;
			shadowOf(app.getPackageManager()).installPackage(pi);
		}
		final SparseArray<String> uids = PhoneInfoUtils.getInstalledAppUids();
		assertEquals("com.b", uids.get(43002));
		assertEquals("com.a", uids.get(43001));
		// The keys must come back in ascending order, shown by comparing them with a sorted copy.
		final int[] keys = PhoneInfoUtils.sortedKeys(uids);
		final int[] sorted = keys.clone();
		Arrays.sort(sorted);
		assertTrue(Arrays.equals(sorted, keys));

		final LevenshteinMetric sm = new LevenshteinMetric();
		// Under the Levenshtein metric, numbers that differ only in spacing or in the national or
		// international prefix match, while a change in the last two digits does not.
		assertTrue(PhoneInfoUtils.namesMatch(sm, "+49 171 1234567", "49171 1234567"));
		assertTrue(PhoneInfoUtils.namesMatch(sm, "01711234567", "+491711234567"));
		assertFalse(PhoneInfoUtils.namesMatch(sm, "01711234567", "+491711234599"));

		// The number in the name is scaled by 100000: 16500 gives 1650000000. A non-numeric part
		// gives -1.
		assertEquals(1650000000L, PhoneInfoUtils.parseFileTimestamp(new File("dev_app_16500.nq2")));
		assertEquals(-1L, PhoneInfoUtils.parseFileTimestamp(new File("dev_app_x.nq2")));
	}
}

/*
 * Static helpers read identifiers and radio state from the Android telephony, Wi-Fi, settings and
 * package manager services, mostly reached through AppHelper. A missing value comes back as
 * Short.MIN_VALUE, Integer.MIN_VALUE, null or an unknown/INVALID enum constant. Device identity
 * flows from getDeviceIdCached to getHashedDeviceId to getPreferredDeviceId, which prefers the
 * MAC-based fallback, then ANDROID_ID and the build serial, and md5-hashes the choice. SIM-indexed
 * methods take simId 0 or 1 to choose the first or second TelephonyManager. The set of
 * already-logged network type codes and the cached device id are static state shared for the
 * process.
 */
package de.a.collector;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.SparseArray;

import de.lanberio.core.Networks;
import de.lanberio.model.Signals;

import fix.std.app.AppHelper;
import fix.std.buffer.similarity.StringMetric;
import fix.std.collect.ImmutableArray;
import fix.std.collect.ImmutableStringArray;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;
import fix.std.utils.HashUtils;
import fix.std.utils.NetworkUtils;
import fix.std.utils.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Static helpers to read information about the phone the app currently
 * runs on.
 */
@SuppressLint("HardwareIds")
public final class PhoneInfoUtils implements Signals, Networks {

	private PhoneInfoUtils() {
	}

	//###########################################################################
	//#### public: Informations #################################################

	private static final Set<Integer> reportedNetworkTypes = new HashSet<>();

	/**
	 * The operator string starts with the three-digit MCC, and the rest is the MNC; e.g. "26201"
	 * gives MCC 262 here and MNC 1 in getMnc.
	 */
	public static short getMcc(TelephonyManager manager) {
		String	netOp = manager.getNetworkOperator();
		if(FileUtils.isNullOrEmpty(netOp)) 
			return Short.MIN_VALUE;
		else return Short.parseShort(netOp.substring(0, 3));
	}

	public static short getMnc(TelephonyManager manager) {
		String netOp = manager.getNetworkOperator();
		if(FileUtils.isNullOrEmpty(netOp)) 
			return Short.MIN_VALUE;
		else return Short.parseShort(netOp.substring(3));
	}

	/**
	 * A value of -1 means the LAC is unknown. Masking with 0xFFFF keeps the low 16 bits, so a
	 * negative value such as -2 becomes 65534.
	 */
	public static int getGsmLac(CellLocation cellLoc) {
		if(!(cellLoc instanceof GsmCellLocation)) return Integer.MIN_VALUE;
		final GsmCellLocation cl = (GsmCellLocation)cellLoc;
		if(cl.getLac() == -1) return Integer.MIN_VALUE;
		return cl.getLac() & 0xFFFF;
	}

	public static int getCid(CellLocation cellLoc) {
		if(!(cellLoc instanceof GsmCellLocation)) return Integer.MIN_VALUE;
		final GsmCellLocation cl = (GsmCellLocation)cellLoc;
		if(cl.getCid() == -1) return Integer.MIN_VALUE;
		return cl.getCid();
	}

	/**
	 * The PSC is narrowed to short, and -1 becomes Short.MIN_VALUE.
	 */
	public static short getPsc(CellLocation cellLoc) {
		if(!(cellLoc instanceof GsmCellLocation)) return Short.MIN_VALUE;
		final GsmCellLocation cl = (GsmCellLocation)cellLoc;
		if(cl.getPsc() == -1) return Short.MIN_VALUE;
		return (short)cl.getPsc();
	}

	public static DataNetworkType getNetworkType(TelephonyManager manager) {
		int index = manager.getNetworkType();
		// The raw code is used directly as a position in DataNetworkType.getAll(), so that list
		// must follow the TelephonyManager constant order. Codes at or below NETWORK_TYPE_UNKNOWN
		// or past the list end map to unknown.
		if(index <= TelephonyManager.NETWORK_TYPE_UNKNOWN || index >= DataNetworkType.getAll().size()) {
			// The static set makes each out-of-range code log only its first occurrence in the
			// process.
			if(!reportedNetworkTypes.contains(index)) {
				reportedNetworkTypes.add(index);
				Logger.warningf("NCsysTools", "Network Type 'unknown': %d", index);
			}	
			return DataNetworkType.unknown;
		}
		return DataNetworkType.getAll().get(index);
	}

	public static ActivityType getActivityType(com.google.android.gms.location.c result) {
		if(result == null) return ActivityType.UNKNOWN;
		final ImmutableArray<ActivityType> all = ActivityType.getAll();
		final int type = result.a();
		// The value is bounds-checked because it indexes ActivityType.getAll(); anything outside
		// falls back to UNKNOWN.
		if(type < 0 || type >= all.size()) return ActivityType.UNKNOWN;
		return all.get(type);
	}

	public static WifiState getSupplicantState(WifiInfo info) {
		if(info == null) 
			return WifiState.INVALID;
		final ImmutableArray<WifiState> all = WifiState.getAll();
		// The SupplicantState ordinal indexes WifiState.getAll(), so WifiState must list its
		// constants in the same order as SupplicantState.
		final int index = info.getSupplicantState().ordinal();
		if(index < 0 || index >= all.size()) 
			return WifiState.INVALID;
		return all.get(index);
	}

	public static WifiState getWifiState() {
		final WifiManager wm = AppHelper.getWifiManager();
		// A switched-off radio reports DISABLED without querying connection info. Any exception
		// from getConnectionInfo maps to INVALID.
		if(!wm.isWifiEnabled()) return WifiState.DISABLED;
		try {
			final WifiInfo info = wm.getConnectionInfo();
			return getSupplicantState(info);
		} catch(Throwable t) {
			return WifiState.INVALID;
		}
	}

	@SuppressLint("MissingPermission")
	public static String getLine1Number(int simId) {
		// Without READ_PHONE_STATE this returns the marker "DENIED" instead of null.
		// getHashedLine1Number passes that marker on unhashed.
		if(!AppHelper.hasPermission(AppHelper.Permission.READ_PHONE_STATE)) 
			return "DENIED";
		assert simId >= 0 && simId < 2;
		// simId 0 selects the primary manager and any other value the second. The range assert
		// only runs with assertions enabled.
		TelephonyManager manager = simId == 0 
			? AppHelper.getTelephony() : AppHelper.getTelephonySecond();
		if(manager == null)
			return null;
		String line1 = manager.getLine1Number();
		if(FileUtils.isNullOrEmpty(line1))
			return null;
		return line1;
	}
	
	@SuppressLint("MissingPermission")
	public static String getSubscriberId(int simId) {
		assert simId >= 0 && simId < 2;
		try {
			TelephonyManager manager = simId == 0 
				? AppHelper.getTelephony() : AppHelper.getTelephonySecond();
			if(manager == null) 
				return null;
			// Any throwable from the query, such as a permission failure, is swallowed and
			// reported as null.
			return manager.getSubscriberId();
		} catch(Throwable t) {
			return null;
		}
	}

	public static String getHashedSubscriberId(int simId) {
		assert simId >= 0 && simId < 2;
		return HashUtils.md5(getSubscriberId(simId));
	}

	/**
	 * This keeps at most the first five characters; e.g. "262011234567890" yields "26201", and a
	 * shorter id is returned whole.
	 */
	public static String getSubscriberIdPrefix(int simId) {
		assert simId >= 0 && simId < 2;
		String subscriberId = getSubscriberId(simId);
		if (subscriberId == null) 
			return null;
		else if (subscriberId.length() < 5) 
			return subscriberId;
		else return subscriberId.substring(0, 5);
	}

	@SuppressLint("MissingPermission")
	public static String getDeviceId(int simId) {
		assert simId >= 0 && simId < 2;
		try {
			TelephonyManager manager = simId == 0 
				? AppHelper.getTelephony() : AppHelper.getTelephonySecond();
			return manager == null ? null : manager.getDeviceId();
		} catch(Throwable t) {
			return null;
		}
	}

	/**
	 * This keeps at most the first eight characters; e.g. a 15-digit id yields its first 8 digits.
	 */
	public static String getDeviceIdPrefix(int simId) {
		assert simId >= 0 && simId < 2;
		String deviceId = getDeviceId(simId);
		if (deviceId == null) 
			return null;
		else if (deviceId.length() < 8) 
			return deviceId;
		else return deviceId.substring(0, 8);
	}

	private static String getHashedDeviceId() {
		return HashUtils.md5(getPreferredDeviceId());
	}
	
	public static String getHashedLine1Number(int simId) {
		assert simId >= 0 && simId < 2;
		String line1 = getLine1Number(simId);
		// The "DENIED" marker stays readable so callers can tell a refused permission from a
		// number. Any other result, including null, goes through md5.
		return line1 == "DENIED" ? line1 
			: HashUtils.md5(line1);
	}

	public static String getSerial() {
		return Build.SERIAL;
	}

	/**
	 * Return a unique ID of the device
	 */
	private static String getPreferredDeviceId() {
		// use MAC address first!
		final String mac = getFallbackId();
		// A non-null fallback id ends the search, so ANDROID_ID and the serial are consulted only
		// when it is null.
		if(mac != null) return mac;
		// then check ANDROID_ID and BUILD.SERIAL
		String androidId = getAndroidId();
		String serial = getSerial();
		if(androidId == null)  // ANDROID_ID is maybe null if disabled
			return serial;
		if(serial == null) return androidId;  // fallback to ANDROID_ID
		// When both are present they are concatenated; e.g. androidId "abc" and serial "123" give
		// "abc123".
		return androidId + serial;
	}

	/**
	 * Return the device's unique android ID
	 */
	public static String getAndroidId() {
		if(AppHelper.getApplication() == null) 
			return null;
		return Settings.Secure.getString(AppHelper.getApplication()
		  .getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Get a fallback ID of the device.
	 */
	public static String getFallbackId() {
		return NetworkUtils.getMacAddress2();
	}

	/**
	 * Get the package names of the installed applications by UID.
	 */
	public static SparseArray<String> getInstalledAppUids() {
		final SparseArray<String> result = new SparseArray<>(500);
		final PackageManager pm = AppHelper.getApplication().getPackageManager();
		for(ApplicationInfo ai : pm.getInstalledApplications(
				PackageManager.GET_META_DATA)) {
			final String name = ai.packageName;
			// resolve duplicate names by shortest name
			final String old = result.get(ai.uid);
			// When several packages share one UID, the shortest package name wins. On equal length
			// the first one seen stays.
			if(old == null || old.length() > name.length())
				result.put(ai.uid, name);
		}
		return result;
	}

	public static int[] sortedKeys(SparseArray<String> uids) {
		assert uids != null;
		final int[] result = new int[uids.size()];
		// The keys are copied in index order and then sorted ascending.
		for(int i = 0; i < uids.size(); i++) result[i] = uids.keyAt(i);
		Arrays.sort(result);
		return result;
	}
	
	//###########################################################################
	//#### public: Crunch #######################################################

	private static final Pattern PLUS_OR_SPACE_PATTERN = Pattern.compile("[+\\s]");
	/**
	 * Null or empty names never match. After '+' and whitespace are stripped, "+49 170 1234567"
	 * equals "491701234567". Otherwise a metric distance above 0.25 rejects the pair. Pairs that
	 * pass must agree on their last (shorter length - 4) characters; e.g. lengths 12 and 14
	 * compare the last 8 characters.
	 */
	public static boolean namesMatch(StringMetric sm, String a, String b) {
		if(FileUtils.isNullOrEmpty(a) || FileUtils.isNullOrEmpty(b))
			return false;
		// take quickest way
		if(a.equals(b))
			return true;
		// remove all + and space
		a = PLUS_OR_SPACE_PATTERN.matcher(a).replaceAll("");
		b = PLUS_OR_SPACE_PATTERN.matcher(b).replaceAll("");
		// should match now
		if(a.equals(b))
			return true;
		// reject if the metric exceeds the threshold
		if(sm.distance(a, b) > 0.25)
			return false;
		// then check end matches
		int m = Math.min(a.length(), b.length());
		// Stripped names of six or fewer characters cannot match by suffix.
		if(m <= 6) 
			return false;
		m -= 4;
		return a.substring(a.length() - m).equals(
			b.substring(b.length() - m));
	}

	private static String cachedDeviceId = null;
	
	/**
	 * The first call computes the hashed id and logs it, and later calls return the same string.
	 */
	public static String getDeviceIdCached() {
		if(cachedDeviceId != null) 
			return cachedDeviceId;
		cachedDeviceId = getHashedDeviceId();
		Logger.infof("NCsysTools", "ID: %s", cachedDeviceId);
		return cachedDeviceId;
	}
	
	public static long parseFileTimestamp(File file) {
		assert file != null;
		assert file.getName().endsWith(".nq2");
		// The name must yield four parts. The third part is parsed as a long and scaled by 100000,
		// so 16000 becomes 1600000000. A wrong part count or a parse failure gives -1.
		final ImmutableStringArray parts = StringUtils.split(file.getName(), "_.");
		assert parts.size() == 4;
		if(parts.size() != 4 || ! ".nq2".endsWith(parts.last()))
			return -1;
		try {
			return Long.parseLong(parts.get(2)) * 100000L;
		} catch(Throwable t) {
			return -1;
		}
	}

}

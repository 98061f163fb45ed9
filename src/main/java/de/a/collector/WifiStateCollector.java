package de.a.collector;

import android.annotation.TargetApi;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import de.lanberio.core.Networks;
import de.lanberio.model.Signals;
import de.lanberio.model.StateBlock;
import de.lanberio.model.WifiSample;

import fix.std.app.AppHelper;
import fix.std.collect.ImmutableStringArray;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;
import fix.std.utils.HashUtils;
import fix.std.utils.StringUtils;
import fix.std.value.StringValue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects detailed information about the WLAN connection state.
 */
public final class WifiStateCollector extends NoOpListener implements Signals, Networks {
 private static final ImmutableStringArray IP_CHECK_URLS = new ImmutableStringArray(
		"http://checkip.amazonaws.com/", 
		"http://icanhazip.com/", 
		"http://www.trackip.net/ip",
		"http://myexternalip.com/raw",
		"http://ipecho.net/plain");

	private final SerialStore cache = new SerialStore("NCsysStateDevWifi");
	private final SerialStore saltStore = new SerialStore("NCsysStateDevWifiSalt");
	private String salt;

	//###########################################################################
	//#### public: Constructors #################################################

	WifiStateCollector() {
		// nothing to initialize
	}

	//###########################################################################
	//#### private: Stuff #######################################################

	private static final String TAG = "NCsysStateDevWifi";

	/**
	 * Returns null when WLAN is off or the supplicant has not reached COMPLETED, and collect
	 * passes that null straight to addEntry.
	 */
	private WifiSample buildNetworkSnapshot() {
		final WifiManager manager = AppHelper.getWifiManager();
		if(!manager.isWifiEnabled())
			return null;  // WIFI appears to be disabled
		Logger.debug(TAG, "-->");
		// first check state
		final WifiInfo info = manager.getConnectionInfo();
		final WifiState state = PhoneInfoUtils.getSupplicantState(info);
		if(state != WifiState.COMPLETED)
			return null;  // not fully connected
		final String ssid = getSsid(info);
		final String bssid = getBssid(info);
		final String ip = formatIpv4(info);  // that's our wlan IP
		// The cache key joins SSID, BSSID and local IP, so a change in any of them forces a fresh
		// external lookup instead of reusing the cached address.
		final String eip = resolveExternalIp(ssid + bssid + ip);  // our external IP
		final String ipv6 = getIpv6Address();
		return new WifiSample(
				// the BSSID is hashed with this installation's secret salt for privacy
				ssid,
				extractSegment(bssid, 0, 3),
				bssid == null ? null : HashUtils.md5(getSalt() + bssid),
				eip == null ? null : extractSegment(eip, 0, 3) + ".0",  // fixup external IP for privacy
				extractSegment(ipv6, 0, 4),
				getRssi(info), getLinkSpeed(info), getFrequency(info),
				state);
	}

	/**
	 * Strips quotes around the SSID, so "Home" in double quotes becomes Home. Blank values, "0x",
	 * "''" and anything containing "unknown ssid" are treated as no SSID.
	 */
	private static String getSsid(WifiInfo info) {
		String ssid = info.getSSID();
		if(FileUtils.isBlank(ssid)) return null;
		if("0x".equals(ssid) || "''".equals(ssid)) return null;
		if(ssid.contains("unknown ssid")) return null;
		ssid = ssid.replace('"', ' ');
		ssid = ssid.replace('\'', ' ');
		ssid = ssid.trim();
		if(FileUtils.isBlank(ssid)) return null;
		ssid = ssid.replace('"', ' ');
		ssid = ssid.trim();
		return ssid;
	}
	
	private static String extractSegment(String str, int skip, int last) {
		if(FileUtils.isNullOrEmpty(str) || last <= skip)  return null;
		// 1. skip
		int offset = 0;
		// Each skipped segment also lowers last, so last counts segments from the start of the
		// string, not from the skip point.
		while(skip-- > 0) {
			last--;
			int next = StringUtils.indexOfAny(str, ".:", offset);
			offset = next + 1;
			if(next < 0) return null;  // < skip segments at all 
		}
		final int end = offset;
		// 2. get first needed
		while(last-- > 0) {
			int next = StringUtils.indexOfAny(str, ".:", offset);
			offset = next+1;
			if(next < 0) {
				return str.substring(end);
			}
		}
		// Steps back over the separator found after the last wanted segment, so it is not included
		// in the result.
		offset--;
		return str.substring(end, offset); 
	}
	
	private static String getBssid(WifiInfo info) {
		// get BSSID and setup hash values
		final String bssid = info.getBSSID();
		if(FileUtils.isBlank(bssid) || "00:00:00:00:00:00".equals(bssid))
			return null;
		return bssid;
	}

	/**
	 * A random salt made once for this installation and kept in the app dir; without it, the few
	 * BSSID bytes not stored in plain could be found from the hash by trying them all. Read from
	 * the file once per collector.
	 */
	private String getSalt() {
		if(salt != null) return salt;
		try { salt = (String)saltStore.read(); } catch(Throwable t) { Logger.warn(TAG, t); }
		if(salt == null) {
			salt = UUID.randomUUID().toString();
			saltStore.overwrite(salt);
		}
		return salt;
	}

	/**
	 * A cached address is reused only for the same key and for less than one hour (3,600,000 ms).
	 * A stale or mismatched entry is deleted. A failed read is logged and treated as no cache.
	 */
	@SuppressWarnings("unchecked")
	private String resolveExternalIp(String cmpKey) {
		// check for caching
		Map<String, Object> entry = null;
		try { entry = (Map<String, Object>)cache.read(); } catch(Throwable t) { Logger.warn(TAG, t); }
		if(entry != null) {
			final String key = (String)entry.get("KEY");
			final String ip = (String)entry.get("EIP");
			final Long stime = (Long)entry.get("STIME");
			if(cmpKey.equals(key) && !FileUtils.isNullOrEmpty(ip) && stime != null 
					&& System.currentTimeMillis() - stime < 3600000L) {
				return ip;
			} else cache.delete();
		}
		// resolve external IP
		String ip = fetchExternalIp(); 
		// Failed lookups are not cached, so the next collect tries again.
		if(ip == null) return null;
		entry = new HashMap<String, Object>();
		entry.put("KEY", cmpKey);
		entry.put("EIP", ip);
		entry.put("STIME", Long.valueOf(System.currentTimeMillis()));
		cache.overwrite(entry);
		return ip;
	}

	private final static Pattern IPV4_PATTERN = Pattern.compile(
			"^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}" +
			"(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");

	/**
	 * Only the first response line counts. It must be a dotted IPv4 address with each octet 0 to
	 * 255. Any error, including an empty response, yields null.
	 */
	private static String fetchIpFromUrl(String url) {
		BufferedReader reader = null;
		try {
			final URLConnection connection = new URL(url).openConnection();
			// A service that never answers is given up after the caller's 10 s wait.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			final String ip = reader.readLine();
			final Matcher m = IPV4_PATTERN.matcher(ip);
			if(m.matches())
				return ip;
			else return null;
		} catch(Throwable t) {
			// let's avoid to much bothering
			return null;
		} finally {
			FileUtils.closeQuietly(reader);
		}
	}

	/**
	 * Values >= 0 or <= -127 count as invalid and become Short.MIN_VALUE, the same "unknown"
	 * marker the other getters return.
	 */
	private static short getRssi(WifiInfo info) {
		int rssi = info.getRssi();
		if(rssi >= 0 || rssi <= -127) rssi = Short.MIN_VALUE;
		return (short)rssi;
	}
	
	/**
	 * The address text is upper-cased before lookup, so these entries must stay upper case or they
	 * never match.
	 */
	private final static Set<String> IPV6_PREFIXES = new HashSet<String>(Arrays.asList(
			"0000", "2000", "2001", "2002", "3FFE", "FC00", "FE80", "FEC0", "FF00"));  // must be UC!
	private static String getIpv6Address() {
		try {
			for(final NetworkInterface ni : Collections.list(
					NetworkInterface.getNetworkInterfaces())) {
				for(final InetAddress ina : Collections.list(ni.getInetAddresses())) {
					if(!ina.isLoopbackAddress()) {
						if(ina instanceof Inet6Address) {
							final String hostAddress = ina.getHostAddress().toUpperCase();  // must be UC!
							// The prefix is the text before the first ':', so "FE80::1" gives
							// "FE80". Addresses with a listed first group are skipped, and the
							// first other non-loopback IPv6 address wins.
							final String prefix = hostAddress.substring(0, hostAddress.indexOf(':'));
							if(IPV6_PREFIXES.contains(prefix))
								continue;
							final int p = hostAddress.indexOf('%');
							if(p >= 0) 
								return hostAddress.substring(0, p);
							return hostAddress;
						}
					}
				}
			}
			return null;	// not found
		} catch(Throwable t) {
			return null;	// not found
		}
	}

	private static short getLinkSpeed(WifiInfo info) {
		// the link speed is only valid if it's between 1 and Short.MAX_VALUE
		int linkSpeed = info.getLinkSpeed();
		if(!(linkSpeed > 0 && linkSpeed <= Short.MAX_VALUE)) linkSpeed = Short.MIN_VALUE; 
		return (short)linkSpeed;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private static short getFrequency(WifiInfo info) {
		// WifiInfo.getFrequency needs API 21. Values under 1000 MHz or above Short.MAX_VALUE are
		// reported as unknown.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return Short.MIN_VALUE;
		int frequency = info.getFrequency();
		if(!(frequency >= 1000 && frequency <= Short.MAX_VALUE)) frequency = Short.MIN_VALUE; 
		return (short)frequency;
	}

	/**
	 * getIpAddress stores the first octet in the lowest byte, so 0x0100A8C0 gives 192.168.0.1.
	 * Zero means no address.
	 */
	private static String formatIpv4(WifiInfo info) {
		final int ip = info.getIpAddress();
		if(ip == 0) return null;  // assume no wifi...
		return String.format(Locale.ROOT, "%d.%d.%d.%d", 
			(ip & 0xff), 
			(ip >> 8 & 0xff),
			(ip >> 16 & 0xff),
			(ip >> 24 & 0xff));
	}

	/**
	 * Try to resolve the external IP.
	 * To get a fast result, the process will spawn multiple threads trying
	 * to resolve the IP with different services; the first result is used.
	 * 
	 * @return the external IP or null if none
	 */
	private static String fetchExternalIp() {
		// The semaphore starts with no permits. The first thread to get a valid address releases
		// one and wakes the caller. The other threads keep running and are not stopped.
		final Semaphore latch = new Semaphore(0);
		final StringValue result = new StringValue();
		Logger.debug(TAG, "starting...");
		for(final String url : IP_CHECK_URLS) {
			new Thread(TAG) {
				@Override
				public void run() {
					final String ip = fetchIpFromUrl(url);
					Logger.debugf(TAG, "received %s", url);
					if(ip != null && result.isEmpty()) {
						result.parse(ip);  // should be valid
						latch.release();
					}
				}
			}.start();
		}
		try {
			// Waits at most 10 s. After that the result is null, even if a service answers later.
			if(latch.tryAcquire(10000L, TimeUnit.MILLISECONDS)) {
				Logger.debugf(TAG, "finished %s", result);
				return result.asString();
			} else Logger.debug(TAG, "not found");
		} catch(InterruptedException ex) {
			// An interrupt just yields null. The assert only fires when assertions are enabled.
			assert false;  // just ignore in release modes
		}
		return null;	
	}

	//###########################################################################
	//#### public: Collector ####################################################

	@Override
	public void collect(PhoneState service, StateBlock state) {
		service.addEntry(state, buildNetworkSnapshot());
	}

	@Override
	public void startListening() {
		// nothing to do here
	}

	@Override
	public void stopListening() {
		// nothing to do here
	}

}

package fix.std.utils;

import java.net.NetworkInterface;

/**
 * Network details of the device.
 */
public final class NetworkUtils {
	private NetworkUtils() {
	}

	/**
	 * The hardware address of wlan0 as "aa:bb:cc:dd:ee:ff", or null when it cannot be read or is
	 * the placeholder 02:00:00:00:00:00 that Android hands out instead of the real one.
	 */
	public static String getMacAddress2() {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
			if (mac == null || mac.length == 0)
				return null;
			StringBuilder text = new StringBuilder(17);
			for (byte b : mac) {
				if (text.length() > 0)
					text.append(':');
				// Two lower-case digits per byte, with the leading zero kept. This matches the
				// placeholder's form, so the equals below catches it.
				text.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			String s = text.toString();
			return "02:00:00:00:00:00".equals(s) ? null : s;
		} catch (Throwable e) {
			return null;
		}
	}
}

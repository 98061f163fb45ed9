package fix.std.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of strings.
 */
public final class HashUtils {
	private HashUtils() {
	}

	/**
	 * The MD5 of the UTF-8 bytes of s as 32 lower-case hex digits; null gives null.
	 */
	public static String md5(String s) {
		if (s == null)
			return null;
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(FileUtils.UTF_8));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : digest)
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

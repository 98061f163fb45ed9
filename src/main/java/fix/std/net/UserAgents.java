package fix.std.net;

import java.util.regex.Pattern;

/**
 * Little helper to provide a proper user agent info.
 */
public final class UserAgents {

	private static final Pattern timePattern = Pattern.compile("time=[\\d\\.]+\\sms");

	private UserAgents() {
	}

	/**
	 * Returns the "http.agent" system property, which is null when unset.
	 */
	public static String userAgent() {
		return System.getProperty("http.agent");
	}

}

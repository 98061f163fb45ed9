package fix.std.utils;

import java.util.StringTokenizer;

import fix.std.collect.GrowableArray;
import fix.std.collect.ImmutableArray;
import fix.std.collect.ImmutableStringArray;
import fix.std.collect.StringArray;
import fix.std.value.EnumValue;

/**
 * Static string helpers.
 */
public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * True for null, empty or whitespace only.
	 */
	public static boolean isBlank(String s) {
		// trim removes only characters up to U+0020, so other Unicode spaces count as content.
		return s == null || s.trim().length() == 0;
	}

	/**
	 * -1 when s is null or does not hold c.
	 */
	public static int indexOfChar(String s, char c) {
		return s == null ? -1 : s.indexOf(c);
	}

	/**
	 * First index at or after fromIndex of any of the characters in chars, or -1.
	 */
	public static int indexOfAny(String s, String chars, int fromIndex) {
		// A negative fromIndex starts at 0. Neither s nor chars may be null.
		for (int i = Math.max(fromIndex, 0); i < s.length(); i++)
			if (chars.indexOf(s.charAt(i)) >= 0)
				return i;
		return -1;
	}

	/**
	 * The describe() text of every item, in order.
	 */
	public static ImmutableStringArray describeItems(ImmutableArray<? extends EnumValue.EnumItem> items) {
		StringArray texts = new StringArray(items.size());
		for (EnumValue.EnumItem item : items)
			texts.add(item.describe());
		return texts.toImmutableStrings();
	}

	/**
	 * The items as text, separated by ", ".
	 */
	public static String joinObjects(GrowableArray<?> items) {
		StringBuilder builder = new StringBuilder();
		// The separator is empty before the first item, so none leads. An empty list gives "", and
		// null items print as "null".
		String separator = "";
		for (Object item : items) {
			builder.append(separator).append(item);
			separator = ", ";
		}
		return builder.toString();
	}

	/**
	 * Splits s at each of the characters in delimiterChars (a set of characters, not a regex) and
	 * drops empty parts: "a_b_123.nq2" with "_." gives a, b, 123, nq2. Null gives an empty array.
	 */
	public static ImmutableStringArray split(String s, String delimiterChars) {
		if (s == null)
			return ImmutableStringArray.EMPTY;
		StringArray parts = new StringArray();
		// StringTokenizer never returns empty tokens, so "a__b" with "_" gives a and b. An empty
		// delimiterChars gives a non-empty s whole.
		StringTokenizer tokens = new StringTokenizer(s, delimiterChars);
		while (tokens.hasMoreTokens())
			parts.add(tokens.nextToken());
		return parts.toImmutableStrings();
	}
}

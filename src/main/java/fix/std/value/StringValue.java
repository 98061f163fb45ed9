package fix.std.value;

/**
 * A Field containing a text string. The string may be of any size.
 */
public class StringValue extends Value {

	public String value;

	public StringValue() {
		value = "";
	}

	/**
	 * May store null, which isEmpty treats as empty. toString then returns null.
	 */
	public StringValue(String aValue) {
		value = aValue;
	}

	@Override
	public final void parse(String x) {
		value = x == null ? "" : x;
	}

	public final boolean isEmpty() {
		return value == null || value.length() == 0;
	}

	@Override
	public String toString() {
		return value;
	}
}

/*
 * Holds a boolean that is read from and written as the text true or false.
 */
package fix.std.value;

import java.util.Locale;

import fix.std.value.Value.ValueParseException.ParseErrorCode;

/**
 * A boolean valued property.
 */
public final class BooleanValue extends Value {

	public boolean value;

	public BooleanValue() {
	}

	public BooleanValue(boolean aValue) {
		setValue(aValue);
	}

	private void parseBoolean(String value) throws ValueParseException {
		// Lowercased with the default locale, so TRUE and True are accepted; any other text,
		// including an empty string, throws PARSE_BOOL carrying the lowercased text.
		value = value.toLowerCase(Locale.getDefault());
		if ("true".equals(value)) {
			this.value = true;
		} else if ("false".equals(value)) {
			this.value = false;
		} else {
			throw ParseErrorCode.PARSE_BOOL.create(value);
		}
	}

	@Override
	public void parse(String x) throws ValueParseException {
		parseBoolean(x);
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return Boolean.toString(value);
	}
}

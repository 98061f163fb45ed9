/*
 * Holds a long that converts to text in plain decimal or, when format is set, through that
 * NumberFormat; parse failures use the PARSE_INT code.
 */
package fix.std.value;

import java.text.NumberFormat;
import java.text.ParseException;

import fix.std.utils.FileUtils;
import fix.std.value.Value.ValueParseException.ParseErrorCode;

public final class LongValue extends NumericValue {

	public long value;
	public NumberFormat format = null;

	public LongValue() {
	}

	public LongValue(long aValue) {
		setValue(aValue);
	}

	private void parseLong(String value) throws ValueParseException {
		try {
			// Trims before parsing, unlike parse, and is reached only from setText without a
			// format.
			this.value = Long.parseLong(value.trim());
		} catch (Throwable e) {
			throw ParseErrorCode.PARSE_INT.wrap(e, value);
		}
	}

	@Override
	public String asString() {
		return Long.toString(value);
	}

	@Override
	public void setNumber(double x) {
		// The cast truncates toward zero and clamps, so 1e19 gives Long.MAX_VALUE.
		this.value = (long) x;
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public void parse(String x) throws ValueParseException {
		try {
			this.value = Long.parseLong(x);
		} catch (NumberFormatException e) {
			throw ParseErrorCode.PARSE_INT.wrap(e, x);
		}
	}

	@Override
	public String getText() {
		if (format != null) {
			return format.format(value);
		}
		return Long.toString(value);
	}

	@Override
	public void setText(String text) throws ValueParseException {
		if (FileUtils.isNullOrEmpty(text)) {
			// Null or empty text sets zero instead of throwing.
			value = 0;
		} else if (format != null) {
			try {
				value = format.parse(text).longValue();
			} catch (ParseException e) {
				throw Value.ValueParseException.ParseErrorCode.PARSE_INT.wrap(e, text);
			}
		} else {
			parseLong(text);
		}
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public double getNumber() {
		// Values above 2^53 may lose precision as a double: 9007199254740993 comes back as
		// 9007199254740992.
		return value;
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}

/*
 * Holds an int that converts to text in plain decimal or, when format is set, through that
 * NumberFormat.
 */
package fix.std.value;

import java.text.NumberFormat;
import java.text.ParseException;

import fix.std.utils.FileUtils;
import fix.std.value.Value.ValueParseException.ParseErrorCode;

/**
 * An integer property field.
 */
public final class IntValue extends NumericValue {

	public int value;
	public NumberFormat format = null;

	public IntValue() {
	}

	public IntValue(int aValue) {
		setValue(aValue);
	}

	private void parseInt(String value) throws ValueParseException {
		try {
			// Reached only from setText without a format; unlike parse it trims, so " 42" is
			// accepted here but rejected by parse.
			this.value = Integer.parseInt(value.trim());
		} catch (Throwable e) {
			throw ParseErrorCode.PARSE_INT.wrap(e, value);
		}
	}

	@Override
	public String asString() {
		return Integer.toString(value);
	}

	@Override
	public void setNumber(double x) {
		// The cast truncates toward zero and clamps out-of-range values: 3.9 gives 3, -3.9 gives
		// -3, 1e10 gives Integer.MAX_VALUE and NaN gives 0.
		this.value = (int) x;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void parse(String x) throws ValueParseException {
		try {
			this.value = Integer.parseInt(x);
		} catch (NumberFormatException e) {
			throw ParseErrorCode.PARSE_INT.wrap(e, x);
		}
	}

	@Override
	public String getText() {
		if (format != null) {
			return format.format(value);
		}
		return Integer.toString(value);
	}

	@Override
	public void setText(String text) throws ValueParseException {
		if (FileUtils.isNullOrEmpty(text)) {
			value = 0;
		} else if (format != null) {
			try {
				// NumberFormat.parse reads a leading number and ignores what follows, so "12abc"
				// yields 12; null or empty text was already mapped to 0 above.
				value = format.parse(text).intValue();
			} catch (ParseException e) {
				throw Value.ValueParseException.ParseErrorCode.PARSE_INT.wrap(e, text);
			}
		} else {
			parseInt(text);
		}
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public double getNumber() {
		return value;
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}
}

/*
 * Defines values that convert to and from strings, with an exception type and error codes for text
 * that cannot be parsed.
 */
package fix.std.value;

import fix.std.FxaResourceIds.StringIds;
import fix.std.error.ErrorException;
import fix.std.error.FixException;

/**
 * Base class of values that convert to and from strings.
 */
public abstract class Value {

	/**
	 * Returns the string representation of this value
	 */
	public String asString() {
		// By default the text form is toString, and getText and setText delegate to asString and
		// parse, so a subclass needs only toString and parse.
		return toString();
	}

	/**
	 * parse a value from a string representation.
	 */
	public abstract void parse(String value) throws ValueParseException;

	/**
	 * acts as asString
	 */
	public String getText() {
		return asString();
	}

	/**
	 * acts as parse
	 */
	public void setText(String value) throws ValueParseException {
		parse(value);
	}

	@Override
	public abstract String toString();

	/**
	 * The args travel with the code to ErrorException; wrap attaches a cause and create does not.
	 */
	public static class ValueParseException extends ErrorException {

		protected ValueParseException(FixException.ErrorCodeProvider code, Throwable cause, Object... args) {
			super(code, cause, args);
		}

		/**
		 * Each constant stores its StringIds value and returns it from getCode.
		 */
		public static enum ParseErrorCode implements FixException.ErrorCodeProvider {
			PARSE_BOOL(StringIds.FXA_PARSE_BOOL),
			PARSE_FLOAT(StringIds.FXA_PARSE_FLOAT),
			PARSE_INT(StringIds.FXA_PARSE_INT),
			PARSE_ENUM(StringIds.FXA_PARSE_ENUM),
			PARSE_ENUMI(StringIds.FXA_PARSE_ENUMI),
			PARSE_TIME(StringIds.FXA_PARSE_TIME),
			PARSE_ICON(StringIds.FXA_PARSE_ICON),
			PARSE_IMAGE(StringIds.FXA_PARSE_IMAGE),
			PARSE_COLOR(StringIds.FXA_PARSE_COLOR);

			private final int code;

			private ParseErrorCode(int code) {
				this.code = code;
			}

			@Override
			public int getCode() {
				return code;
			}

			public ValueParseException wrap(Throwable cause, Object... args) {
				return new ValueParseException(this, cause, args);
			}

			public ValueParseException create(Object... args) {
				return new ValueParseException(this, null, args);
			}

		}

	}

}

/*
 * Holds a selection from a fixed array of items by index. The index is stored and parsed as text,
 * while getText and setText go by each item's description.
 */
package fix.std.value;

import fix.std.collect.ImmutableArray;
import fix.std.error.Described;
import fix.std.value.Value.ValueParseException.ParseErrorCode;

/**
 * Enumeration value, set of discrete states.
 */
public final class EnumValue<T extends EnumValue.EnumItem> extends Value {

	public static interface EnumItem extends Described {
		@Override
		public String describe();
		public String getLabel();
		public int ordinal();
	}

	private final ImmutableArray<T> values;
	private int index;

	private EnumValue(ImmutableArray<T> values) {
		assert values != null;
		this.values = values;
		this.index = 0;
	}

	public static <T extends EnumItem> EnumValue<T> of(ImmutableArray<T> values) {
		return new EnumValue<T>(values);
	}

	public static <T extends EnumItem> EnumValue<T> ofValue(ImmutableArray<T> values, T value) {
		EnumValue<T> result = EnumValue.of(values);
		try {
			// The item's ordinal is taken as its position in the array; any exception is swallowed
			// and fails only when assertions are enabled.
			result.setIndex(value.ordinal());
		} catch (Throwable e) {
			assert false;
		}
		return result;
	}

	@Override
	public String asString() {
		return Integer.toString(getIndex());
	}

	@Override
	public void parse(String value) throws ValueParseException {
		try {
			// An out-of-range number does not throw: with three items, parsing 2 selects index 2
			// but parsing 7 resets to 0; only non-numeric text throws PARSE_ENUMI.
			setIndex(Integer.parseInt(value));
		} catch (NumberFormatException e) {
			throw ParseErrorCode.PARSE_ENUMI.wrap(e);
		}
	}

	public boolean setIndex(int index) {
		if (index >= 0 && index < values.size()) {
			this.index = index;
			return true;
		}
		this.index = 0;
		return false;
	}

	@Override
	public String getText() {
		return getCurrent().describe();
	}

	@Override
	public void setText(String text) {
		// Because the search runs from the end, the last item with a matching description wins; no
		// match resets the index to 0.
		for (int i = values.size() - 1; i >= 0; --i) {
			T item = values.get(i);
			if (item.describe().equals(text)) {
				index = i;
				return;
			}
		}
		index = 0;
	}

	public ImmutableArray<T> getValues() {
		return values;
	}

	public String getCurrentLabel() {
		return values.get(index).getLabel();
	}

	public int getIndex() {
		return index;
	}

	public T getCurrent() {
		return values == null ? null : values.get(getIndex());
	}

	@Override
	public String toString() {
		return getCurrentLabel();
	}

}

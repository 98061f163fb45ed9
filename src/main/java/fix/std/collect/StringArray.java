/*
 * Specializes the growable array to strings and redirects toImmutable, copy and trimToSize to
 * string-typed versions, so callers get StringArray and ImmutableStringArray back.
 */
package fix.std.collect;

public final class StringArray extends GrowableArray<String> {
	public StringArray() {
		super(String.class);
	}

	public StringArray(int capacity) {
		super(String.class, capacity);
	}

	@Override
	public ImmutableArray<String> toImmutable() {
		return this.toImmutableStrings();
	}

	@Override
	public GrowableArray<String> copy() {
		return copyStrings();
	}

	@Override
	public GrowableArray<String> trimToSize() {
		return this.trimStrings();
	}

	public ImmutableStringArray toImmutableStrings() {
		return new ImmutableStringArray(this);
	}

	public StringArray copyStrings() {
		// copyTo clears the result with its array released and then sizes it to exactly count(),
		// so the copy has no spare capacity.
		StringArray result = new StringArray();
		super.copyTo(result);
		return result;
	}

	public StringArray trimStrings() {
		super.trimToSize();
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(10000);
		builder.append('(');
		for (int i = 0; i < this.size; i++) {
			if (i > 0)
				builder.append(',');
			builder.append(this.elements[i]);
		}
		return builder.append(')').toString();
	}
}

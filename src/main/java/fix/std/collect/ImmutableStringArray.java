/*
 * Adds a string rendering to the immutable snapshot, plus a shared empty instance.
 */
package fix.std.collect;

public final class ImmutableStringArray extends ImmutableArray<String> {
	public static final ImmutableStringArray EMPTY = new ImmutableStringArray();

	public ImmutableStringArray(StringArray list) {
		super(list);
	}

	public ImmutableStringArray(final String...items) {
		super(items);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(10000);
		builder.append('(');
		for (int i = 0, n = this.size(); i < n; i++) {
			if (i > 0)
				builder.append(',');
			builder.append(this.get(i));
		}
		return builder.append(')').toString();
	}
}

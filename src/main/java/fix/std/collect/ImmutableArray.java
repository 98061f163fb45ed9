/*
 * Holds a fixed snapshot of elements in an array that is not handed out: both constructors copy
 * their input, and toArray returns a clone. Empty input is stored as a null array, so size,
 * isEmpty, first and last all branch on null rather than on length. Comparison with a
 * GrowableArray wraps this array in a temporary GrowableArray and reuses its element-by-element
 * check.
 */
package fix.std.collect;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.RandomAccess;

public class ImmutableArray<E> implements Serializable, Iterable<E>, RandomAccess {
	private final E[] items;

	public ImmutableArray(GrowableArray<? extends E> list) {
		// copy() yields an array whose length equals the element count, which size() depends on.
		this.items = (list == null || list.isEmpty()) ? null : list.copy()
				.toArray();
	}

	@SuppressWarnings("unchecked")
	@SafeVarargs
	public <X extends E> ImmutableArray(final X... items) {
		// Zero items are stored as null, matching what the list constructor does for an empty
		// list.
		this.items = (items == null || items.length == 0) ? null : (E[]) items.clone();
	}

	public static <E, X extends E> ImmutableArray<E> of(X... items) {
		return new ImmutableArray<E>(items);
	}

	public final int indexOf(E item) {
		return this.indexOf(item, 0);
	}

	public final int indexOf(E item, int startIndex) {
		if (item == null) {
			for (int i = startIndex, n = this.size(); i < n; ++i)
				if (this.items[i] == null)
					return i;
		} else {
			for (int i = startIndex, n = this.size(); i < n; ++i)
				if (item.equals(this.items[i]))
					return i;
		}
		return -1;
	}

	public final E get(final int index) {
		assert index >= 0 && index < this.size();
		return this.items[index];
	}

	public final boolean isEmpty() {
		return this.items == null;
	}

	public final boolean contentEquals(GrowableArray<E> other) {
		if (other == null)
			return false;
		if (this.size() != other.count())
			return false;
		// both empty
		if (this.isEmpty())
			return true;
		// The wrapper takes this array without copying and only reads it during the comparison.
		return new GrowableArray<E>(this.items).contentEquals(other);
	}

	public final boolean contentEquals(ImmutableArray<E> other) {
		if (this == other)
			return true;
		// Arrays.equals treats two null arrays as equal, which covers two empty snapshots.
		return (other != null) && Arrays.equals(this.items, other.items);
	}

	public final int size() {
		return this.items == null ? 0 : this.items.length;
	}

	public final E[] toArray() {
		return this.isEmpty() ? null : this.items.clone();
	}

	public final E first() {
		return this.isEmpty() ? null : this.items[0];
	}

	public final E last() {
		return this.isEmpty() ? null : this.items[this.size() - 1];
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object other) {
		if (other instanceof GrowableArray<?>)
			return this.contentEquals((GrowableArray<E>) other);
		else
			return other instanceof ImmutableArray<?> && this.contentEquals((ImmutableArray<E>) other);
	}

	@Override
	public int hashCode() {
		// constant hash code; equality is content-based
		return 0;
	}

	@Override
	public Iterator<E> iterator() {
		return this.new ItemIterator();
	}

	class ItemIterator implements Iterator<E> {
		int cursor = 0;

		ItemIterator() {
		}

		@Override
		public final boolean hasNext() {
			return this.cursor < ImmutableArray.this.size();
		}

		@Override
		public final E next() {
			assert this.cursor < ImmutableArray.this.size();
			try {
				return ImmutableArray.this.items[this.cursor++];
			} catch (IndexOutOfBoundsException e) {
				// Moving the cursor to the end makes hasNext false after an out-of-range read.
				this.cursor = ImmutableArray.this.size();
				return null;
			}
		}

		@Override
		public void remove() {
			// Removal is unsupported; with assertions disabled the call does nothing.
			assert false;
		}

	}
}

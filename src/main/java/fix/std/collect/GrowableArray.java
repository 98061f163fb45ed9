/*
 * Keeps a resizable typed array plus a count of slots in use: elements holds the data, size marks
 * how many leading slots are live, and componentType fixes the runtime type of every array the
 * class allocates, so toArray yields a real E[]. Growth goes through ensureCapacity, which copies
 * the live prefix into a larger array, while removal shifts the tail left and nulls the freed
 * slot. Equality is by content and also accepts an ImmutableArray, whose own comparison is reused.
 */
package fix.std.collect;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.RandomAccess;

public class GrowableArray<E> implements Serializable, Iterable<E>, RandomAccess {
	/**
	 * Null until the first allocation, and may be longer than size; slots from size onward are not
	 * counted as elements.
	 */
	protected E[] elements;
	protected int size;
	protected final Class<?> componentType;

	public GrowableArray(Class<?> type) {
		// A null type falls back to Object, so later allocations still have a component type.
		this.componentType = type == null ? Object.class : type;
	}

	public GrowableArray(Class<?> type, int capacity) {
		this.componentType = type == null ? Object.class : type;
		this.ensureCapacity(capacity);
	}

	/**
	 * The passed array becomes the backing store as is, and its runtime class fixes the component
	 * type, so a String[] gives a list that allocates String[] when it grows.
	 */
	public GrowableArray(E... elements) {
		assert elements != null;
		this.componentType = elements.getClass().getComponentType();
		this.elements = elements;
		this.size = elements.length;
	}

	public static <E> GrowableArray<E> of(Class<? super E> cls) {
		return new GrowableArray<E>(cls);
	}

	@SuppressWarnings("unchecked")
	private E[] newArray(Class<?> cls, int capacity) {
		return (E[]) Array.newInstance(cls, capacity);
	}

	/**
	 * Scans from startIndex up to count() - 1, matching null by identity and anything else by
	 * equals, so null slots never cause an exception; -1 means no match.
	 */
	public final int indexOf(E item, int startIndex) {
		if (item == null) {
			for (int i = startIndex, n = this.count(); i < n; ++i)
				if (this.elements[i] == null)
					return i;
		} else {
			for (int i = startIndex, n = this.count(); i < n; ++i)
				if (item.equals(this.elements[i]))
					return i;
		}
		return -1;
	}

	public ImmutableArray<E> toImmutable() {
		return new ImmutableArray<E>(this);
	}

	public final void setSize(int size) {
		this.ensureCapacity(size);
		this.size = size;
	}

	public final void add(E item) {
		// When full, an unallocated list gets 10 slots and after that capacity doubles, e.g.
		// adding the 11th item moves 10 elements into a 20-slot array.
		if (this.size >= this.capacity())
			this.ensureCapacity(this.capacity() == 0 ? 10 : 2 * this.capacity());
		this.elements[this.size++] = item;
	}

	public void clear(boolean releaseArray) {
		if (this.elements == null)
			return;
		// Every slot of the backing array is nulled, not only the first size ones.
		Arrays.fill(this.elements, null);
		if (releaseArray)
			this.elements = null;
		this.size = 0;
	}

	@SafeVarargs
	public final <X extends E> void addAll(X... newItems) {
		// Replaces rather than appends: the list is emptied first, and a null argument leaves it
		// empty.
		this.clear();
		if (newItems == null)
			return;
		for (X newItem : newItems)
			this.add(newItem);
	}

	@SuppressWarnings("unchecked")
	public final boolean contentEquals(GrowableArray<E> other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (other.size != this.size)
			return false;
		if (this.size == 0)
			return true;
		for (int i = 0; i < this.size; i++) {
			E mine = this.elements[i];
			E his = other.elements[i];
			// Two nulls count as equal; otherwise this list's element decides through equals.
			if (mine == null ? his != null : !mine.equals(his))
				return false;
		}
		return true;
	}

	public final boolean contentEquals(ImmutableArray<E> other) {
		// Reuses ImmutableArray's comparison so both directions follow one rule; null gives false.
		return other != null && other.contentEquals(this);
	}

	public final void ensureCapacity(int capacity) {
		// Capacity only grows; a request at or below the current capacity changes nothing.
		if (capacity <= this.capacity())
			return;
		E[] newElements = this.newArray(this.componentType, capacity);
		// With size 0 the old array may be null, so the copy is skipped.
		if (this.size > 0)
			System.arraycopy(this.elements, 0, newElements, 0, this.size);
		this.elements = newElements;
	}

	public final void copyTo(GrowableArray<E> otherList) {
		// Dropping the target's array first makes setSize allocate exactly count() slots, or none
		// when this list is empty.
		otherList.clear(true);
		otherList.setSize(this.count());
		if (!this.isEmpty())
			System.arraycopy(this.elements, 0, otherList.elements, 0,
					this.count());
	}

	public final boolean isEmpty() {
		return this.size == 0;
	}

	public final boolean remove(E item) {
		assert item != null;
		final int index = this.indexOf(item);
		if (index < 0)
			return false;
		else {
			removeAt(index);
			return true;
		}
	}

	public final int count() {
		return this.size;
	}

	public final int indexOf(E item) {
		return this.indexOf(item, 0);
	}

	public final E get(int index) {
		assert index >= 0 && index < this.size;
		return this.elements[index];
	}

	public final void clear() {
		this.clear(false);
	}

	public final void removeAt(int index) {
		assert index >= 0 && index < this.size;
		// The tail moves one slot left; e.g. with size 4 and index 1, elements 2 and 3 move to 1
		// and 2, slot 3 is nulled and size becomes 3.
		System.arraycopy(this.elements, index + 1, this.elements, index,
				this.size - index - 1);
		this.elements[--this.size] = null;
	}

	public final int capacity() {
		return this.elements == null ? 0 : this.elements.length;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object other) {
		if (other instanceof GrowableArray<?>)
			return this.contentEquals((GrowableArray<E>) other);
		else
			return other instanceof ImmutableArray<?>
					&& this.contentEquals((ImmutableArray<E>) other);
	}

	public GrowableArray<E> copy() {
		// setSize on the fresh list allocates exactly count() slots, so the copy's array length
		// equals its element count, which ImmutableArray.size relies on.
		GrowableArray<E> result = new GrowableArray<E>(this.componentType);
		if (!this.isEmpty()) {
			result.setSize(this.count());
			System.arraycopy(this.elements, 0, result.elements, 0, this.count());
		}
		return result;
	}

	public GrowableArray<E> trimToSize() {
		if (this.elements != null && this.elements.length != this.size) {
			E[] tmp = newArray(this.componentType, this.size);
			System.arraycopy(this.elements, 0, tmp, 0, this.size);
			this.elements = tmp;
		}
		return this;
	}

	public final E[] toArray() {
		// Hands out the live backing array, not a copy: it may be null or longer than count(), and
		// writes through it change this list.
		return this.elements;
	}

	@Override
	public int hashCode() {
		// constant hash code; equality is content-based
		return 0;
	}

	public final E first() {
		return this.size == 0 ? null : this.elements[0];
	}

	@Override
	public final Iterator<E> iterator() {
		return this.new ElementIterator();
	}

	public final E last() {
		return this.size == 0 ? null : this.elements[this.size - 1];
	}

	private class ElementIterator implements Iterator<E> {

		ElementIterator() {
		}

		int cursor = 0;
		int lastReturned = -1;

		@Override
		public boolean hasNext() {
			return this.cursor < GrowableArray.this.size;
		}

		@Override
		public E next() {
			assert this.cursor < GrowableArray.this.size;
			// Past the end this returns null instead of throwing NoSuchElementException.
			if (this.cursor >= GrowableArray.this.size)
				return null;
			try {
				E result = GrowableArray.this.elements[this.cursor];
				this.lastReturned = this.cursor++;
				return result;
			} catch (IndexOutOfBoundsException x) {
				return null;
			}
		}

		@Override
		public void remove() {
			if (this.lastReturned == -1)
				throw new IllegalStateException();
			try {
				GrowableArray.this.removeAt(this.lastReturned);
				// The next element has shifted into the removed slot, so the cursor steps back to
				// avoid skipping it; clearing lastReturned makes a second remove without next
				// throw IllegalStateException.
				if (this.lastReturned < this.cursor)
					--this.cursor;
				this.lastReturned = -1;
			} catch (IndexOutOfBoundsException x) {
				x.printStackTrace();
			}
		}

	}

}

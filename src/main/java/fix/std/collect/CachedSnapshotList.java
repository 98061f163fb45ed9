package fix.std.collect;

/**
 * A list that maintains an immutable snapshot of its contents for fast access,
 * and can only be modified synchronized. Reads are concurrent.
 * */
public final class CachedSnapshotList<T> {

	/**
	 * Every write to list, and every rebuild of the snapshot, happens while holding list's
	 * monitor.
	 */
	private final GrowableArray<T> list;
	/**
	 * Null means the snapshot is stale; volatile lets readers see a published snapshot without
	 * locking.
	 */
	private volatile ImmutableArray<T> cache;

	public CachedSnapshotList(Class<T> cls) {
		this.list = GrowableArray.of(cls);
	}

	public static <T> CachedSnapshotList<T> of(Class<T> cls) {
		return new CachedSnapshotList<T>(cls);
	}

	/**
	 * Fast path returns the cached snapshot lock-free; only a stale cache takes the lock to
	 * rebuild it.
	 */
	public ImmutableArray<T> snapshot() {
		ImmutableArray<T> result = this.cache;
		if (result != null)
			return result;
		synchronized (this.list) {
			this.cache = this.list.toImmutable();
			return this.cache;
		}
	}

	public boolean contains(T item) {
		return this.snapshot().indexOf(item) >= 0;
	}

	public void add(T item) {
		synchronized (this.list) {
			assert item != null;
			this.list.add(item);
			this.cache = null;
		}
	}

	public void delete(T item) {
		this.remove(item);
	}

	public boolean remove(T item) {
		synchronized (this.list) {
			// The cache is cleared before removal, under the same lock, so no later snapshot can
			// show the old contents.
			this.cache = null;
			return this.list.remove(item);
		}
	}
}

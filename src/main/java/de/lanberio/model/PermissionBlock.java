/*
 * Block "perm" that holds one boolean per PermissionKey, read and written in key order. The flag
 * array is sized from the key count, so adding a key changes the stream layout. It is not inlined,
 * so Registry lists it.
 */
package de.lanberio.model;

import de.lanberio.core.BasicBlock;
import de.lanberio.core.DataBlock;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import fix.std.collect.ImmutableArray;

public final class PermissionBlock
		extends BasicBlock {
	
	public static final PermissionBlock INSTANCE; // may be null
	
	/**
	 * Index i holds the flag for PermissionKey.VALUES.get(i). The value constructor indexes by
	 * ordinal instead, so it relies on VALUES keeping the values() order.
	 */
	private final boolean flags[] = new boolean[PermissionKey.VALUES.size()];
	
	static {
		PermissionBlock instance = null;
		try {
			instance = new PermissionBlock(DEFAULT);
		} catch (final StoreException exc) {
			assert false;
		}
		INSTANCE = instance;
	}
	
	// provide for single/default instance
	public PermissionBlock(final DataReader r)
            throws ReadException {
    	super(r);
		for (int i=0; i < PermissionKey.VALUES.size(); i++) {
			// Reads in the same order as write, one boolean per key.
			this.flags[i] = r.readBoolean(PermissionKey.VALUES.get(i));
		}
    }
	
	// section model API
	
	@Override
	public DataBlock<?> read(final DataReader r)
			throws ReadException {
		return fromReader(r);
	}
	
	@Override
	public String getName() {
		return "perm";
	}
	
	@Override
	public void write(final DataWriter w)
			throws WriteException {
		for (int i=0; i < PermissionKey.VALUES.size(); i++) {
			w.writeBoolean(PermissionKey.VALUES.get(i), flags[i]);
		}
	}
	
	public PermissionBlock fromReader(final DataReader r)
            throws ReadException {
        return new PermissionBlock(r);
    }
	
	// specific API
	
	public PermissionBlock(final boolean phone, final boolean location,
			final boolean contacts, final boolean usageStats) {
		// A null reader, so this is never the default instance.
		super(null);
		this.flags[PermissionKey.PHONE.ordinal()] = phone;
		this.flags[PermissionKey.LOCATION.ordinal()] = location;
		this.flags[PermissionKey.CONTACTS.ordinal()] = contacts;

		this.flags[PermissionKey.USAGE_STATS.ordinal()] = usageStats;
	}
	
	// sub types
	
	public enum PermissionKey implements Coded {
		/**
		 * Four keys, so the array has length 4, and the value constructor sets all four.
		 */
		PHONE, LOCATION, CONTACTS,
		USAGE_STATS;
		
		static final ImmutableArray<PermissionKey> VALUES = ImmutableArray.of(values());
		
		@Override
		public int getCode() {
			// Every key reports code 0.
			return 0;
		}
	}
}

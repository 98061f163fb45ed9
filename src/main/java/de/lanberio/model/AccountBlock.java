/*
 * Deprecated block with short name "acc" that holds a device id, a timestamp and a hash, typed as
 * a list of AccountDetailsBlock items. Reading fills the three fields in key order. The item list
 * starts empty, and write emits only the three fields. Because it is inlined, Registry does not
 * add it to its block list.
 */
package de.lanberio.model;

import static de.lanberio.model.AccountBlock.AccountKey.*;

import de.lanberio.core.DataBlock;
import de.lanberio.core.GenericBlock;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import fix.std.collect.ImmutableArray;

import java.util.ArrayList;
import java.util.List;

@Deprecated 
public final class AccountBlock
		extends GenericBlock<AccountDetailsBlock> {
	
	public static final AccountBlock INSTANCE; // may be null
	
	private final String did;
	private final long time;
	private final int hash;
	private final List<AccountDetailsBlock> items;
	
	static {
		// Building from DEFAULT may throw a StoreException. If it does, the assert trips when
		// assertions are enabled; otherwise INSTANCE stays null.
		AccountBlock instance = null;
		try {
			instance = new AccountBlock(DEFAULT);
		} catch (final StoreException exc) {
			assert false;
		}
		INSTANCE = instance;
	}
	
	// provide for single/default instance
    public AccountBlock(final DataReader r)
                throws ReadException {
		super(r);
		// The read order DID, TIME, HASH must match the order in write.
		did = r.readAsciiString(DID);
		time = r.readTimestamp(TIME);
		hash = r.readInt(HASH);
		// A new empty list for each instance, returned directly by getItems.
		items = new ArrayList<>();
	}
	
	// section model API
	
	@Override
	public DataBlock<?> read(final DataReader r)
			throws ReadException {
		// Works on any instance, usually the registry prototype, and returns a new block read from
		// r.
		return fromReader(r);
	}
	
	@Override
	public String getName() {
		return "account";
	}
	
	@Override
	public void write(final DataWriter w)
			throws WriteException {
		w.writeAsciiString(DID, did);
		w.writeTimestamp(TIME, time);
		w.writeInt(HASH, hash);
	}
	
	public AccountBlock fromReader(final DataReader r)
            throws ReadException {
        return new AccountBlock(r);
    }

	@Override
	public String getShortName() {
		return "acc";
	}
	
	@Override
	public boolean isInlined() {
		return true;
	}
	
	@Override
	public boolean isList() {
		return true;
	}
	
	@Override
	public List<AccountDetailsBlock> getItems() {
		return items;
	}
	
	/**
	 * Each key carries a code and a sensitive flag. DID has code 32, and the other keys have 0.
	 */
	public enum AccountKey
			implements Coded {
		
		DID(32, false),
		TIME(0, false),
		HASH(0, false);
		
		static final ImmutableArray<AccountKey> VALUES = ImmutableArray.of(values());
		
		// impl
		
		final int code;
		final boolean sensitive;
		
		private AccountKey(final int code, final boolean sensitive) {
			this.code = code;
			this.sensitive = sensitive;
		}
		
		@Override
		public int getCode() {
			return code;
		}
	}
}

/*
 * Deprecated, fixed, inlined block with short name "accd" that holds a type string and a name
 * string, read and written in that order. AccountBlock uses it as its item type. hashCode mixes
 * both strings.
 */
package de.lanberio.model;

import static de.lanberio.model.AccountDetailsBlock.AccountDetailsKey.*;

import de.lanberio.core.DataBlock;
import de.lanberio.core.FixedBlock;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import fix.std.collect.ImmutableArray;

@Deprecated 
public final class AccountDetailsBlock
		extends FixedBlock {
	
	public static final AccountDetailsBlock INSTANCE;
	
	private final String type;
	private final String name;
	
	static {
		AccountDetailsBlock instance = null;
		try {
			instance = new AccountDetailsBlock(DEFAULT);
		} catch (final StoreException exc) {
			// As in the other blocks, with assertions off a failed default read leaves INSTANCE
			// null.
			assert false;
		}
		INSTANCE = instance;
	}
	
	// provide for single/default instance
	public AccountDetailsBlock(final DataReader r)
            throws ReadException {
		super(r);
		// These reads must stay in the same order as the writes in write.
		type = r.readAsciiString(TYPE);
		name = r.readAsciiString(NAME);
	}
	
	// section model API
	
	@Override
	public DataBlock<?> read(final DataReader r)
			throws ReadException {
		return fromReader(r);
	}
	
	@Override
	public String getName() {
		return "account_details";
	}
	
	@Override
	public void write(final DataWriter w)
			throws WriteException {
		w.writeAsciiString(TYPE, type);
		w.writeAsciiString(NAME, name);
	}
	
	public AccountDetailsBlock fromReader(final DataReader r)
            throws ReadException {
        return new AccountDetailsBlock(r);
    }

	@Override
	public String getShortName() {
		return "accd";
	}
	
	@Override
	public boolean isInlined() {
		return true;
	}
	
	// impl
	
	@Override
	public int hashCode() {
		// Folds both hashes with multiplier 37 from seed 5. For example, type hash 1 and name hash
		// 2 give 37*(185+1)+2 = 6884. A null type or name throws NullPointerException.
		return (37 * (37*5 + type.hashCode()) + name.hashCode());
	}
	
	public enum AccountDetailsKey
			implements Coded {
		
		TYPE(50),
		NAME(32);
		
		static final ImmutableArray<AccountDetailsKey> VALUES = ImmutableArray.of(values());
		
		// impl
		
		final int code;
		
		private AccountDetailsKey(final int code) {
			this.code = code;
		}
		
		@Override
		public int getCode() {
			return code;
		}
	}
}

/*
 * Base for single-record blocks: it is never a list, and getItems returns null unless a subclass
 * overrides it.
 */
package de.lanberio.core;

import de.norrozo.DataReader;

import java.util.List;

public abstract class BasicBlock
		extends GenericBlock<DataBlock<?>> {
	
	protected BasicBlock(final DataReader reader) {
		super(reader);
	}
	
	// section model API
	
	@Override
	public final boolean isList() {
		return false;
	}
	
	@Override
	public List<DataBlock<?>> getItems() {
		return null;
	}
}

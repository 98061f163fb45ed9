/*
 * Like BasicBlock, except that getItems is also final, so every subclass is a non-list block with
 * null items.
 */
package de.lanberio.core;

import de.norrozo.DataReader;

import java.util.List;

public abstract class FixedBlock
		extends GenericBlock<DataBlock<?>> {
	
	protected FixedBlock(final DataReader reader) {
		super(reader);
	}
	
	// section model API
	
	@Override
	public final boolean isList() {
		return false;
	}
	
	@Override
	public final List<DataBlock<?>> getItems() {
		return null;
	}
}

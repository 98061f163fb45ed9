/*
 * Adds nothing of its own; it passes the reader to DataBlock, which records the default status.
 */
package de.lanberio.core;

import de.norrozo.DataReader;

public abstract class GenericBlock<E extends DataBlock<?>>
		extends DataBlock<E> {
	
	protected GenericBlock(final DataReader reader) {
		super(reader);
	}
}

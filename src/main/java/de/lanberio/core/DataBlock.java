/*
 * Root type of every block. Each block reads itself from a DataReader, writes itself to a
 * DataWriter, names itself and reports whether it holds a list of items. toString is final, so
 * every block prints as its DumpWriter dump.
 */
package de.lanberio.core;

import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.DumpWriter;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;

import java.util.List;

public abstract class DataBlock<E extends DataBlock<?>>
        implements Defaults {
    
	private final boolean defaultInstance;
	
	protected DataBlock(final DataReader reader) {
		// Compares identity with the shared DEFAULT reader, so only instances built from DEFAULT
		// count as defaults; null or any other reader gives false.
		defaultInstance = (reader == DEFAULT);
	}
	
    // section model API
	
    public abstract DataBlock<?> read(final DataReader reader)
            throws ReadException;
	
	public abstract String getName();
	
	public abstract void write(final DataWriter writer)
			throws WriteException;
	
	public String getShortName() {
		return getName();
	}
	
	public String getAlias() {
		return null;
	}
	
	public boolean isInlined() {
		return false;
	}
	
	public final boolean isDefaultInstance() {
		return defaultInstance;
	}
	
	public abstract boolean isList();
	
	public abstract List<E> getItems() ;
    
    @Override
    public final String toString() {
		// The writer is closed before its text is taken.
		final DumpWriter writer = new DumpWriter();
		writer.writeItem(this);
		writer.close();
    	return writer.toString();
    }
}

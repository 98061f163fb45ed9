/*
 * Constants and types shared by all blocks: the DEFAULT reader, Coded key codes and IdMode.
 */
package de.lanberio.core;

import de.norrozo.EmptyReader;

public interface Defaults {
	
	interface Coded {
		int getCode();
	}
	
	EmptyReader DEFAULT = new EmptyReader();
	
	enum IdMode { USE_ID, USE_PARENT, NONE }
}

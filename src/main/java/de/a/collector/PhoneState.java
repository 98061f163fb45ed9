package de.a.collector;

import de.lanberio.model.StateBlock;

/**
 * Gathers the sections the collectors hand in into the state block.
 */
public class PhoneState {

	/**
	 * Appends the section to the block's items; a null section (nothing collected) adds nothing.
	 */
	public void addEntry(StateBlock state, StateBlock.StateSection<?> entry) {
		// The items keep the order in which the collectors hand in.
		if(entry != null)
			state.getItems().add(entry);
	}
}

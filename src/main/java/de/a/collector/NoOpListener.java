package de.a.collector;

import de.lanberio.model.StateBlock;

/**
 * Base of the device-state collectors: collect adds the collector's part of the state to a state
 * block; listening does nothing unless a collector needs it.
 */
public abstract class NoOpListener {

	/**
	 * Each collector adds only its own part; service gathers the sections into state.
	 */
	public abstract void collect(PhoneState service, StateBlock state);

	/**
	 * Collectors that need updates override this pair; the base keeps nothing running.
	 */
	public void startListening() {
		// nothing to do here
	}

	public void stopListening() {
		// nothing to do here
	}
}

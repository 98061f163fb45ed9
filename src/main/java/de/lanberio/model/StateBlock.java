/*
 * Snapshot block "state" that holds a timestamp plus service, activity, call, data and wifi state,
 * and a mutable list of child sections. It is built either from values or from a reader. The
 * reader path consumes an extra byte in layouts 9 to 12, while write always emits the nine-field
 * layout without it. Child sections extend StateSection and are either ValueSection leaves or
 * ListSection containers, so a block can form a tree.
 */
package de.lanberio.model;

import static de.lanberio.model.StateBlock.StateKey.*;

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

public final class StateBlock
		extends GenericBlock<StateBlock.StateSection<?>> implements Signals {
	
    private static final String STATE_KEY = "state".toUpperCase();
	public static final StateBlock INSTANCE; // may be null
	
	/**
	 * Starts empty in both constructors. Callers fill it through getItems, which returns this same
	 * list.
	 */
	private final List<StateSection<?>> sections = new ArrayList<>();

	// fields
	
	private final long timestamp;
	private final ServiceState2 serviceState;
	private final ActivityType activityState;
	private final byte activityConfidence;
	private final PhoneCallState callState;
	private final DataActivity dataActivity;
	private final DataConnectionState dataConnection;
	private final boolean roaming;
	private final WifiState wifiState;

	// singleton
    
	static {
		StateBlock instance = null;
		try {
			instance = new StateBlock(DEFAULT);
		} catch (final StoreException exc) {
			assert false;
		}
		INSTANCE = instance;
	}
	
	// constructor
	
	public StateBlock(final long timestamp,
			final ServiceState2 serviceState,
			final ActivityType activityState, final int activityConfidence,
			final PhoneCallState callState, final DataActivity dataActivity,
            final DataConnectionState dataConnection,
			final boolean roaming,
			final WifiState wifiState) {
		// A null reader, so isDefaultInstance is false.
		super(null);
		this.timestamp = timestamp;
		this.serviceState = serviceState;
		this.activityState = activityState;
		// Narrowed to a byte: 0 to 127 keep their value, while 200 becomes -56.
		this.activityConfidence = (byte) activityConfidence;
		this.callState = callState;
		this.dataActivity = dataActivity;
		this.dataConnection = dataConnection;
		this.roaming = roaming;
		this.wifiState = wifiState;
	}
	
	// reader
	
	// provide for single/default instance
	public StateBlock(final DataReader r) 
            throws ReadException {
        super(r);
        
		// Each enum read is given its enum class. The field order must match write.
		this.timestamp = r.readTimestamp(STIME);
		this.serviceState = r.readEnum(StateKey.SERVICE_STATE, ServiceState2.class);
		this.activityState = r.readEnum(StateKey.ACTIVITY_STATE, ActivityType.class);
		this.activityConfidence = r.readByte(StateKey.ACTIVITY_CONFID);
		this.callState = r.readEnum(StateKey.CALL_STATE, PhoneCallState.class);
		this.dataActivity = r.readEnum(StateKey.DATA_ACTIVITY, DataActivity.class);
		this.dataConnection = r.readEnum(StateKey.DATA_CONNECTION, DataConnectionState.class);
		this.roaming = r.readBoolean(StateKey.ROAMING);
		this.wifiState = r.readEnum(StateKey.WIFI_STATE, WifiState.class);

        // versions 9 to 12 carry an extra byte after the wifi state
        if (r.getVersion() >= 9 && r.getVersion() <= 12) {
		    // This byte is keyed WIFI_STATE but thrown away. Version 8 and version 13 skip it, so
		    // version 10 reads ten values and version 13 reads nine.
		    r.readByte(StateKey.WIFI_STATE);
        }
    }
	
	@Override
	public DataBlock<?> read(final DataReader r)
			throws ReadException {
		return fromReader(r);
	}
	
	public StateBlock fromReader(final DataReader r)
			throws ReadException {
		return new StateBlock(r);
	}

	// writer
	
	@Override
	public void write(final DataWriter w)
            throws WriteException {
		// write current layout
		w.writeTimestamp(STIME, timestamp);
		w.writeEnum(SERVICE_STATE, serviceState);
		w.writeEnum(ACTIVITY_STATE, activityState);
		w.writeByte(ACTIVITY_CONFID, activityConfidence);
		w.writeEnum(CALL_STATE, callState);
		w.writeEnum(DATA_ACTIVITY, dataActivity);
		w.writeEnum(DATA_CONNECTION, dataConnection);
		w.writeBoolean(ROAMING, roaming);
		w.writeEnum(WIFI_STATE, wifiState);
	}
	
	// specific API
	
    @Override
    public String getName() {
    	return "state";
    }
	
    @Override
    public boolean isList() {
        return true;
    }
    
    @Override
	public List<StateSection<?>> getItems() { // mutable
		return sections;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public ActivityType getActivityState() {
		return activityState;
	}
	
	// sub types
	
	public enum StateKey implements Coded {
		
		STIME(false),
		SERVICE_STATE(true),
		ACTIVITY_STATE(false),
		ACTIVITY_CONFID(false),
		CALL_STATE(true),
		DATA_ACTIVITY(true),
		DATA_CONNECTION(true),
		ROAMING(false),
		WIFI_STATE(true);
		
		static final ImmutableArray<StateKey> VALUES = ImmutableArray.of(values());
		
		// impl
		
		private final boolean parameterized;

		/**
		 * Every key reports code 0; keys differ only in parameterized.
		 */
		private StateKey(final boolean parameterized) {
			this.parameterized = parameterized;
		}
		
		@Override
		public int getCode() {
			return 0;
		}
	}
	
	/**
	 * Common base for child sections; E is the type of a section's own children.
	 */
	public abstract static class StateSection<E extends StateSection<?>>
		extends GenericBlock<E> {
		
		protected StateSection(final DataReader reader) {
			super(reader);
		}
	}
	
	public abstract static class ValueSection
		   extends StateSection<StateSection<?>> {
		
		private final IdMode mode;
		private final boolean enabled;
		
		protected ValueSection(final DataReader reader, final IdMode mode, final boolean enabled) {
			super(reader);
			this.mode = mode;
			this.enabled = enabled;
		}
		
		protected ValueSection(final DataReader reader, final boolean useId, final boolean enabled) {
			super(reader);
			// The boolean form picks only USE_ID or USE_PARENT; NONE needs the IdMode constructor.
			this.mode = useId ? IdMode.USE_ID : IdMode.USE_PARENT;
			this.enabled = enabled;
		}
		
		// section model API
		
		@Override
		public final boolean isList() {
			// Leaf sections are never lists and their items are null.
			return false;
		}
		
		@Override
		public final List<StateSection<?>> getItems() {
			return null;
		}
	}
	
	public abstract static class ListSection<E extends StateSection<?>>
		extends StateSection<E> {
	
		/**
		 * Each section gets its own list, which getItems returns directly for callers to fill.
		 */
		private final List<E> children = new ArrayList<>();
	
		protected ListSection(final DataReader r) {
			super(r);
		}
		
		// section model API
		
		@Override
		public final boolean isList() {
			return true;
		}
		
		@Override
		public final List<E> getItems() {
			return children;
		}
	}
}

/*
 * Enumerations for device and phone state used by state blocks. StateBlock implements this
 * interface so it can use these names directly. Some enums add helpers: getAll returns one cached
 * array, and predicates sort values into classes.
 */
package de.lanberio.model;

import fix.std.collect.ImmutableArray;

public interface Signals {
	
	enum ActivityType {
		IN_VEHICLE, ON_BICYCLE, ON_FOOT, STILL, UNKNOWN, TILTING, WALKING, RUNNING;
		
		private static final ImmutableArray<ActivityType> VALUES = ImmutableArray.of(values());
		
		/**
		 * Returns the same array on every call.
		 */
		public static ImmutableArray<ActivityType> getAll() {
			return VALUES;
		}
		
		/**
		 * Anything other than STILL counts as active, including UNKNOWN and TILTING.
		 */
		public boolean isActive() {
			return this != STILL;
		}
	}
	
	enum WifiState {
		DISCONNECTED,
		DISABLED,
		INACTIVE,
		SCANNING,
		AUTHENTICATING,
		ASSOCIATING,
		ASSOCIATED,
		FOUR_WAY_HANDSHAKE,
		GROUP_HANDSHAKE,
		COMPLETED,
		DORMANT,
		UNINITIALIZED,
		INVALID;
		
		private static final ImmutableArray<WifiState> VALUES = ImmutableArray.of(values());
		
		public static ImmutableArray<WifiState> getAll() {
			return VALUES;
		}
	}
	
	enum BatteryHealth {
		UNKNOWN, GOOD, OVERHEAT, DEAD, OVER_VOLTAGE, UNSPECIFIED_FAILURE, COLD
	}
	
	enum PowerSource {
		AC, USB, WIRELESS;
		
		private static final ImmutableArray<PowerSource> VALUES = ImmutableArray.of(values());
	}
	
	enum ChargeStatus {
		UNKNOWN, CHARGING, UNCHARGING, NOT_CHARGING, FULL
	}
	
	
	enum DataConnectionState {
		DISCONN, CONNECTING, CONNECTED, SUSPENDED
	}
	
	enum DataActivity {
		NONE, IN, OUT, INOUT, DORMANT
	}
	
	enum PhoneCallState {
		IDLE, RINGING, OFFHOOK;
		
		public boolean isIdle() {
			return (this == IDLE);
		}
	}
	
	enum ServiceState2 {
		IN_SERVICE, OUT_OF_SERVICE, EMERGENCY_ONLY, POWER_OFF;

		private static final ImmutableArray<ServiceState2> VALUES = ImmutableArray.of(values());

		public static ImmutableArray<ServiceState2> getAll() {
			return VALUES;
		}

		public boolean isInService() {
			// EMERGENCY_ONLY also counts as in service; OUT_OF_SERVICE and POWER_OFF do not.
			return this == IN_SERVICE || this == EMERGENCY_ONLY;
		}
	}
}

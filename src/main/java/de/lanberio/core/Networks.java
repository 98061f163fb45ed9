/*
 * Enumerations of radio network types. Only DataNetworkType exposes its constants, through getAll.
 */
package de.lanberio.core;

import fix.std.collect.ImmutableArray;

public interface Networks {
	
	enum NetworkType {
		GSM, CDMA, WCDMA, LTE;
		
		private static final ImmutableArray<NetworkType> VALUES = ImmutableArray.of(values());
	}

	
	enum DataNetworkType {
		unknown, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, RTTx1, HSDPA, HSUPA, HSPA, IDEN,
		EVDO_B, LTE, EHRPD, HSPAP, GSM, TD_SCDMA, IWLAN, LTE_CA;
		
		private static final ImmutableArray<DataNetworkType> VALUES = ImmutableArray.of(values());

		/**
		 * Returns the same array on every call; it is built once from values().
		 */
		public static ImmutableArray<DataNetworkType> getAll() {
			return VALUES;
		}
	}
}

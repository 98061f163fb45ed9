/*
 * Signals network failures, each tagged with a NetworkErrorCode whose resource id is passed to
 * ErrorException as the error code.
 */
package fix.std.net;

import fix.std.FxaResourceIds.StringIds;
import fix.std.error.ErrorException;
import fix.std.error.FixException;

public class NetworkException extends ErrorException {

	/**
	 * The constructors are package-private, so outside code obtains instances through the enum's
	 * create and wrap.
	 */
	NetworkException(NetworkErrorCode code) {
		super(code, null);
	}

	NetworkException(NetworkErrorCode code, Throwable cause) {
		super(code, cause);		
	}
	
	/**
	 * Each constant stores the StringIds value it is declared with and returns it from getCode.
	 */
	public static enum NetworkErrorCode implements FixException.ErrorCodeProvider {
		NET_URL_FRMT(StringIds.FXA_NET_URL_FRMT),
		NET_DNS_RES(StringIds.FXA_NET_DNS_RES),
		NET_REACHABLE(StringIds.FXA_NET_REACHABLE),		
		NET_UPL_INIT(StringIds.FXA_NET_UPL_INIT),
		NET_UPL_FILE(StringIds.FXA_NET_UPL_FILE),
		NET_UPL_RESP(StringIds.FXA_NET_UPL_RESP),
		NET_UPL_ERROR(StringIds.FXA_NET_UPL_ERROR),
		NET_DLD_INIT(StringIds.FXA_NET_DLD_INIT),
		NET_DLD_ERROR(StringIds.FXA_NET_DLD_ERROR),
		NET_SOC_WRITE(StringIds.FXA_NET_SOC_WRITE),
		NET_SOC_TO_WRITE(StringIds.FXA_NET_SOC_WRTTO),
		NET_SOC_READ(StringIds.FXA_NET_SOC_READ),
		NET_SOC_TO_READ(StringIds.FXA_NET_SOC_REATO);

		private final int code;

		private NetworkErrorCode(int code) {
			this.code = code;
		}
		
		@Override
		public int getCode() {
			return code;
		}
				
		/**
		 * wrap keeps the underlying failure as the cause; create builds an exception without one.
		 */
		public NetworkException wrap(Throwable cause) {
			return new NetworkException(this, cause);
		}

		public NetworkException create() {
			return new NetworkException(this);
		}

	}

}

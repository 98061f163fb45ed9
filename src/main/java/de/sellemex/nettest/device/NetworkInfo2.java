/*
 * Turns device and network state into readable values: DHCP fields as dotted IPv4 text, the
 * airplane-mode setting, the battery percentage, the scan result for the connected SSID, and SIM
 * state names. Construction fills the final fields with two IpLookup instances and a date format,
 * and later calls leave them unchanged. The only internal call chain is describeDhcpInfo appending
 * each address through appendIpAddress. isAirplaneModeOn is static and needs only a Context.
 */
package de.sellemex.nettest.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import de.sellemex.nettest.NetTestApp;
import de.sellemex.nettest.a.WifiMonitor;

import java.text.DateFormat;
import java.util.List;

public final class NetworkInfo2 {
  private final String telizeUrl = "http://www.telize.com/geoip";
  private final String dazzlepodUrl = "http://dazzlepod.com/ip/";
  private final IpLookup telizeLookup;
  private final IpLookup dazzlepodLookup;
  private final DateFormat dateFormat;

  public NetworkInfo2() {
    this.telizeLookup = new TelizeLookup();
    this.dazzlepodLookup = new DazzlepodLookup();
    // Medium-length date and time style in the default locale.
    this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
  }


  /** @return formatted output of DHCP info object fields. */
  public String describeDhcpInfo(final DhcpInfo dhcpInfo) {
    final StringBuffer info = new StringBuffer();
    info.append("ipaddr ");
    // Each address is written low byte first, so the int's least significant byte becomes the
    // first dotted field.
    this.appendIpAddress(info, dhcpInfo.ipAddress);

    info.append("\ngateway ");
    this.appendIpAddress(info, dhcpInfo.gateway);

    info.append("\nnetmask ");
    this.appendIpAddress(info, dhcpInfo.netmask);

    info.append("\ndns1 ");
    this.appendIpAddress(info, dhcpInfo.dns1);

    info.append("\ndns2 ");
    this.appendIpAddress(info, dhcpInfo.dns2);

    info.append("\nDHCP server ");
    this.appendIpAddress(info, dhcpInfo.serverAddress);

    // The lease is appended as the raw int with a fixed unit label and no conversion.
    info.append("\nlease ").append(dhcpInfo.leaseDuration).append(" seconds");
    return info.toString();
  }

  /** Appends the int as a dotted IPv4 address, lowest byte first. */
  private void appendIpAddress(final StringBuffer info, int ip) {
    info.append((ip) & 0xFF).append('.');
    // The unsigned shift moves in zeros, and the mask keeps exactly one byte even for negative
    // ints.
    info.append((ip >>>= 8) & 0xFF).append('.');
    info.append((ip >>>= 8) & 0xFF).append('.');
    // Reads the top byte without storing the shift, since ip is not used again.
    info.append((ip >>> 8) & 0xFF);
  }

  @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
  @SuppressWarnings("deprecation")
  public static boolean isAirplaneModeOn(final Context pContext) {
    // Below API 17 the value is read through Settings.System and from 17 on through
    // Settings.Global. With a default of 0, a missing setting counts as off.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return Settings.System.getInt(pContext.getContentResolver(),
          Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    } else {
      return Settings.Global.getInt(pContext.getContentResolver(),
          Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
  }


  public float getBatteryLevel() {
    // Registering a null receiver returns the current sticky battery intent without adding a
    // listener.
    final Intent batteryIntent = NetTestApp.getInstance().getApplicationContext()
      .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    // If either extra is missing, the method reports 50 instead of dividing by a -1 marker.
    if (level == -1 || scale == -1) {
      return 50.0F;
    }
    // Example: level 3 and scale 4 give 0.75 * 100 = 75.0.
    return ((float) level / (float) scale) * 100.0F;
  }

  /** return the scan result whose SSID matches the SSID of the given wifi state's connection,
   * or null if none does. */
  public ScanResult findMatchingScanResult(final List<ScanResult> curScans,
    final WifiMonitor.WifiState state) {
    // Returns the first match in list order; an empty list returns null.
    for (final ScanResult scanResult : curScans) {
      // Quotes are stripped from both SSIDs because getSSID can wrap the name in quotes, so
      // "\"Home\"" matches Home.
      final String scanSsid = scanResult.SSID.replace("\"", "");
      final String connectedSsid = state.getWifiInfo().getSSID().replace("\"", "");
      // TextUtils.equals also counts two nulls as equal.
      if (TextUtils.equals(scanSsid, connectedSsid)) {return scanResult;}
    }
    return null;
  }

  public String getSimStateName(final int simState) {
    switch (simState) {
      // Codes not listed here fall through to the UNKNOWN case.
      default:
      case TelephonyManager.SIM_STATE_UNKNOWN:
        return "UNKNOWN";
      case TelephonyManager.SIM_STATE_ABSENT:
        return "ABSENT";
      case TelephonyManager.SIM_STATE_PIN_REQUIRED:
        return "PIN REQUIRED";
      case TelephonyManager.SIM_STATE_PUK_REQUIRED:
        return "PUK REQUIRED";
      case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
        return "NETWORK LOCKED";
      case TelephonyManager.SIM_STATE_READY:
        return "READY";
    }
  }

}

/*
 * Keeps the running Application and the system services it hands out in static fields, so code
 * anywhere in the app can reach them without a Context. init() fills these fields once the
 * Application exists, and reset() clears the ones init() will fetch again. The dual-SIM telephony
 * managers are resolved lazily in initSubscriptions(), and that lookup runs again on later calls
 * until it completes. Permission checks and requests combine runtime permissions with app-ops
 * (usage stats) access. getAppDir() picks and caches the app's working directory, and the
 * "flag.on" marker file in that directory decides between external and internal storage.
 */
package fix.std.app;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import fix.std.collect.ImmutableArray;
import fix.std.collect.StringArray;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

import java.io.File;

/**
 * Static access to the application and its system services.
 */
public final class AppHelper {

    /**
     * Set by init() and cleared by reset(); isInitialized() and most getters depend on it being
     * non-null.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application app = null;
    private static String appName = null;
    private static PowerManager powerManager = null;
    private static AccountManager accountManager = null;
    private static TelephonyManager telephony = null;
    private static TelephonyManager telephonySecond = null;
    private static ConnectivityManager connectivityManager = null;
    private static WifiManager wifiManager = null;
    private static AlarmManager alarmManager = null;
    private static LocationManager locationManager = null;
    private static AudioManager audioManager = null;
    private static NetworkStatsManager networkStatsManager = null;
    private static AppOpsManager appOpsManager = null;
    private static SensorManager sensorManager = null;
    /**
     * Cached by getAppDir() on first success; reset() leaves it alone, so a later init() keeps the
     * same directory.
     */
    private static File appDir = null;
    /**
     * Becomes true only when getAppDir() found an external cache directory; nothing here sets it
     * back to false.
     */
    private static boolean externalAvailable;
    /**
     * Computed in init() from whether "flag.on" exists in the chosen app directory.
     */
    private static boolean flagOn;
    /**
     * Stays false while the dual-SIM lookup is still pending, for example when READ_PHONE_STATE
     * has not been granted yet, so each telephonyForSlot() call retries it.
     */
    private static boolean simInitialized;

    private AppHelper() {
    }

    /**
     * Slot 0 or 1 only. The subscription lookup runs first, so slot 0 may return a
     * per-subscription manager, and slot 1 returns null unless both SIM slots had active
     * subscriptions.
     */
    public static TelephonyManager telephonyForSlot(int slot) {
        assert slot >= 0 && slot < 2;
        initSubscriptions();
        return slot == 0 ? telephony : telephonySecond;
    }

    /**
     * Clears the application and the services init() re-fetches so a later init() starts fresh.
     * Power, account, audio, stats, app-ops and sensor managers and appDir are kept as they are;
     * the per-SIM managers are looked up again.
     */
    public static void reset() {
        app = null;
        appName = null;
        telephony = null;
        telephonySecond = null;
        connectivityManager = null;
        wifiManager = null;
        alarmManager = null;
        locationManager = null;
        simInitialized = false;
    }

    public static void requestPermissions(Activity activity, Permission... permissions) {
        assert activity != null;
        assert !FileUtils.isNullOrEmptyArray(permissions);
        StringArray names = new StringArray(permissions.length);
        for (Permission permission : permissions) {
            assert permission != null;
            // Below Android M, PACKAGE_USAGE_STATS has no permission name, so its enum name is
            // passed on; fromName() maps that back to the same constant.
            names.add(permission.permissionName != null ? permission.permissionName : permission.name());
        }
        requestPermissions(activity, names.toArray());
    }

    /**
     * Usage stats access cannot be requested in a dialog, so it is handled by opening the system
     * usage-access settings screen. The other permissions are checked and requested together with
     * request code 111.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void requestPermissions(Activity activity, String... permissions) {
        assert activity != null;
        assert !FileUtils.isNullOrEmptyArray(permissions);
        // Starts at 1 and is ANDed with 1 for granted or 0 for denied, so a single denied
        // permission (for example 1 & 1 & 0 = 0) triggers the request for the whole array.
        int state = 1;
        boolean statsPermissionMissing = false;
        for (String permissionName : permissions) {
            if (FileUtils.isNullOrEmpty(permissionName))
                continue;
            Permission permission = Permission.fromName(permissionName);
            if (permission == Permission.PACKAGE_USAGE_STATS) {
                // Only whether usage stats access is granted is recorded here; it never affects
                // state.
                statsPermissionMissing = !hasPermission(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // Runtime checks apply only when both the device and the app's target SDK are M or
                // later; below that, state stays 1.
                state &= ContextCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            }
        }
        // The settings screen opens at most once per marker file in the external cache dir, even
        // when access is still missing on later calls.
        if (statsPermissionMissing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Marker file so the usage access settings are opened only once
            File flag = new File(getApplication().getExternalCacheDir(), "ACTION_USAGE_ACCESS_SETTINGS");
            if (!flag.exists()) {
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                try {
                    //noinspection ResultOfMethodCallIgnored
                    flag.createNewFile();
                } catch (Throwable e) {
                    Logger.warn("FXAappHelper", e);
                }
            }
        }
        // All names are passed to the system request, including granted ones and the usage-stats
        // name.
        if (state == 0) {
            ActivityCompat.requestPermissions(activity, permissions, 111);
        }
    }

    /**
     * Always starts from reset(). A null app returns right away and leaves the helper
     * uninitialized. The Application and name must be stored before the getApplication() calls
     * below and before getAppDir() runs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void init(Application app, String appName, String versionOverride) {
        reset();
        if (app == null)
            return;
        AppHelper.app = app;
        AppHelper.appName = appName;
        powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        accountManager = AccountManager.get(app);
        telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // NetworkStatsManager exists only from M and AppOpsManager only from KitKat; on older
        // devices these fields stay null.
        networkStatsManager = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? null
                : (NetworkStatsManager) getApplication().getSystemService(Context.NETWORK_STATS_SERVICE);
        appOpsManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE) : null;
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Needs telephony set just above, because the subscription lookup derives the per-SIM
        // managers from it.
        initSubscriptions();
        // getAppDir() needs app to be set first; the directory it returns is cached across later
        // init() calls.
        flagOn = new File(getAppDir(), "flag.on").exists();
        // For a plain Application a DefaultApp is built, so that BaseApp's static accessors have
        // an instance and a config.
        if (!(app instanceof BaseApp)) {
            new DefaultApp(appName, versionOverride);
        }
    }

    /**
     * Without an app-ops name, a permission counts as granted when runtime checks do not apply
     * (device or target SDK below M). With an app-ops name, it is granted only when the op mode is
     * MODE_ALLOWED on KitKat or later.
     */
    public static boolean hasPermission(Permission permission) {
        if (FileUtils.isNullOrEmpty(permission.appOpsName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                return ContextCompat.checkSelfPermission(app, permission.permissionName) == PackageManager.PERMISSION_GRANTED;
            }
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                getAppOpsManager().checkOpNoThrow(permission.appOpsName, android.os.Process.myUid(), app.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isInitialized() {
        return app != null;
    }

    public static Application getApplication() {
        return app;
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * Prefers the parent of the external cache dir, but only when a "flag.on" file exists there;
     * otherwise it uses the parent of the internal cache dir. Returns null before init(), and the
     * result is cached once found.
     */
    public static File getAppDir() {
        if (appDir != null)
            return appDir;
        if (!isInitialized()) {
            Log.w("FXAappHelper", "Not initialized!");
            return null;
        }
        File dir = null;
        try {
            dir = getApplication().getExternalCacheDir();
        } catch (Throwable e) {
            Logger.warn("FXAappHelper", e);
        }
        // The external dir is only created and marked as available here; the flag check below may
        // still switch to internal storage.
        if (dir != null) {
            externalAvailable = true;
            dir = dir.getParentFile();
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        if (dir == null || !new File(dir, "flag.on").exists())
            dir = getApplication().getCacheDir().getParentFile();
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        appDir = dir;
        Log.i("FXAappHelper", "App path: " + appDir);
        return dir;
    }

    public static boolean isFlagOn() {
        return flagOn;
    }

    public static boolean isExternalAvailable() {
        return externalAvailable;
    }

    /**
     * isInteractive() replaces isScreenOn() from KitKat Watch onward.
     */
    public static boolean isScreenOn() {
        PowerManager m = getPowerManager();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? m.isInteractive() : m.isScreenOn();
    }

    public static PowerManager getPowerManager() {
        return powerManager;
    }

    public static TelephonyManager getTelephony() {
        return telephonyForSlot(0);
    }

    public static TelephonyManager getTelephonySecond() {
        return telephonyForSlot(1);
    }

    public static WifiManager getWifiManager() {
        return wifiManager;
    }

    public static AlarmManager getAlarmManager() {
        return alarmManager;
    }

    public static LocationManager getLocationManager() {
        return locationManager;
    }

    public static AppOpsManager getAppOpsManager() {
        return appOpsManager;
    }

    public static SensorManager getSensorManager() {
        return sensorManager;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static NetworkStatsManager getNetworkStatsManager() {
        return networkStatsManager;
    }

    /**
     * On N and later, with at least two phone slots and READ_PHONE_STATE granted, both slots are
     * asked for active subscriptions. Only when both exist are telephony and telephonySecond
     * replaced by per-subscription managers made from the original one.
     */
    @SuppressLint("NewApi")
    private static void initSubscriptions() {
        if (simInitialized)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && telephony.getPhoneCount() >= 2) {
            // If the permission is missing, simInitialized stays false so a later call retries.
            if (hasPermission(Permission.READ_PHONE_STATE)) {
                try {
                    SubscriptionManager m = SubscriptionManager.from(app);
                    SubscriptionInfo info1 = m.getActiveSubscriptionInfoForSimSlotIndex(0);
                    SubscriptionInfo info2 = m.getActiveSubscriptionInfoForSimSlotIndex(1);
                    if (info1 != null && info2 != null) {
                        TelephonyManager t = telephony;
                        telephony = t.createForSubscriptionId(info1.getSubscriptionId());
                        telephonySecond = t.createForSubscriptionId(info2.getSubscriptionId());
                    }
                } finally {
                    // Marked done even if the subscription calls throw, so a failing lookup is not
                    // repeated.
                    simInitialized = true;
                }
            }
        } else {
            // Older devices and single-SIM devices are resolved at once; telephonySecond stays
            // null.
            simInitialized = true;
        }
    }

    /**
     * BaseApp that is not a real Application: it has no activity class, level 0 (not debug) and no
     * start date, and it uses the default Config. Its constructor registers it as BaseApp's
     * instance.
     */
    private static class DefaultApp extends BaseApp<BaseApp.Config> {

        DefaultApp(String tag, String versionOverride) {
            super(null, tag, 0, null, versionOverride);
            setConfig(new BaseApp.Config());
        }

    }

    /**
     * Each constant carries the platform permission string and, for permissions controlled by
     * app-ops, the op name; hasPermission() picks its check depending on which one is present.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public enum Permission {
        ACCESS_COARSE_LOCATION(android.Manifest.permission.ACCESS_COARSE_LOCATION),
        ACCESS_FINE_LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION),
        READ_PHONE_STATE(android.Manifest.permission.READ_PHONE_STATE),
        GET_ACCOUNTS(android.Manifest.permission.GET_ACCOUNTS),
        /**
         * Both names depend on the API level, so on old devices this constant may carry null for
         * either one.
         */
        PACKAGE_USAGE_STATS(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? android.Manifest.permission.PACKAGE_USAGE_STATS : null,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? AppOpsManager.OPSTR_GET_USAGE_STATS : null);

        private static final ImmutableArray<Permission> byName = ImmutableArray.of(values());

        public final String permissionName;
        public final String appOpsName;

        Permission(String permissionName) {
            this.permissionName = permissionName;
            this.appOpsName = null;
        }

        Permission(String permissionName, String appOpsName) {
            this.permissionName = permissionName;
            this.appOpsName = appOpsName;
        }

        /**
         * Accepts a full platform name or a bare enum name: "android.permission.READ_PHONE_STATE"
         * is cut after its last dot to "READ_PHONE_STATE" and matched against the constant names.
         * A string whose only dot is at index 0 is left whole. Returns null for null, empty or
         * unknown input.
         */
        public static Permission fromName(String s) {
            if (FileUtils.isNullOrEmpty(s))
                return null;
            int i = s.lastIndexOf('.');
            if (i > 0) {
                s = s.substring(i + 1);
            }
            for (i = 0; i < byName.size(); i++) {
                if (s.equals(byName.get(i).name())) {
                    return byName.get(i);
                }
            }
            return null;
        }

    }

}

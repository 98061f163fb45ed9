/*
 * Base Application that keeps a single static instance, which the static accessors read for the
 * tag, version, config, current activity and display metrics. onCreate() sets up logcat logging
 * and calls AppHelper.init(), which must run before the config is built, because the config's
 * default log file comes from AppHelper's app directory. setConfig() loads the settings and
 * connects them to log handling: each settings change flushes and reopens the file log. The first
 * setActivity() call checks the filesystem and captures display metrics. getInstance() creates a
 * default instance when no subclass registered one.
 */
package fix.std.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

import fix.std.FxaResourceIds;
import fix.std.collect.ImmutableStringArray;
import fix.std.config.BooleanSetting;
import fix.std.config.FileSetting;
import fix.std.logging.FileLogSink;
import fix.std.logging.LogBuffer;
import fix.std.logging.LogcatSink;
import fix.std.logging.Logger;
import fix.std.ui.activity.BaseActivity;
import fix.std.ui.dialog.DialogButtons;
import fix.std.ui.dialog.Message2;
import fix.std.utils.FileUtils;
import fix.std.utils.ResourceUtils;
import fix.std.utils.StringUtils;
import fix.std.value.BooleanValue;
import fix.std.value.FileValue;

import java.io.File;
import java.util.Date;

/**
 * Applications base class.
 */
public abstract class BaseApp<E extends BaseApp.Config> extends Application {

    /**
     * Set by the first constructed BaseApp only; a later constructor call does not replace it.
     */
    private static BaseApp<? extends Config> instance = null;
    private final Class<? extends BaseActivity> activityClass;
    private final String tag;
    private final Date startDate;
    private final String versionOverride;
    private final int level;
    private final boolean debug;
    private DisplayMetrics displayMetrics;
    private String title;
    private boolean filesysBroken;
    private State activityState;
    private Version version;
    private BaseActivity activity;
    private E config;

    protected BaseApp(Class<? extends BaseActivity> activityClass, String tag, int level, Date startDate) {
        this(activityClass, tag, level, startDate, null);
    }

    /**
     * Any level above 0 turns on debug mode. Only the instance that registers itself also adds a
     * shutdown hook, which logs the exit and shuts down the file log sink.
     */
    protected BaseApp(Class<? extends BaseActivity> activityClass, String tag, int level, Date startDate, String versionOverride) {
        assert instance == null;
        this.debug = level > 0;
        this.activityClass = activityClass;
        this.tag = tag;
        this.level = level;
        this.startDate = startDate;
        this.versionOverride = versionOverride;
        if (instance == null) {
            instance = this;
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    Logger.infof("FXAapplication", "App exited.", getFullTitle());
                    FileLogSink.shutdown();
                }
            });
        }
    }

    /**
     * Returns null when the package lookup throws, for example before AppHelper has an
     * application; Version then falls back to "0.0.0".
     */
    private static PackageInfo getPackageInfo2() {
        Application app = AppHelper.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * When the verbose setting is on, it logs the calling method's name under the given module
     * before recording the activity and its state.
     */
    public static void updateActivity(BaseActivity activity, String module, State state) {
        if (isLoggingEnabled()) {
            Logger.infof(module, FileUtils.callerName(2));
        }
        BaseApp.getInstance().setActivity(activity, state);
    }

    /**
     * Builds an anonymous default instance tagged "FXA_Default" with a fresh config, and logs a
     * warning, when no BaseApp was constructed yet.
     */
    public static BaseApp<? extends Config> getInstance() {
        if (instance != null)
            return instance;
        BaseApp<Config> defaultApp = new BaseApp<Config>(null, "FXA_Default", 0, new Date()) {};
        instance = defaultApp;
        defaultApp.setConfig(new Config());
        Logger.warning("FXAapplication", "Not installed!");
        return instance;
    }

    public static boolean isDebug() {
        return getInstance().debug;
    }

    public static String getTag() {
        return getInstance().tag;
    }

    public static File getAppDir() {
        return AppHelper.getAppDir();
    }

    /**
     * Reads instance directly instead of calling getInstance(), so an instance must already exist;
     * the Version is created once and then reused.
     */
    public static Version getVersion() {
        if (instance.version == null) {
            instance.version = new Version(instance.startDate, instance.versionOverride);
        }
        return instance.version;
    }

    /**
     * Cached after the first call, for example "MyTag - 1.2.3"; later version or tag changes do
     * not show up.
     */
    public static String getFullTitle() {
        if (instance.title == null) {
            instance.title = getTag() + " - " + getVersion();
        }
        return instance.title;
    }

    public static boolean isFilesysBroken() {
        return getInstance().filesysBroken;
    }

    public static boolean isLoggingEnabled() {
        return getInstance().getConfig().verbose.value;
    }

    public static Class<? extends BaseActivity> getActivityClass() {
        return getInstance().activityClass;
    }

    public static BaseActivity getActivity() {
        return getInstance().activity;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getInstance().displayMetrics;
    }

    /**
     * Pending buffered log lines are written, the file sink is closed, and it is reopened with the
     * current log file and flush flag only when file logging is on.
     */
    private void flushLogs() {
        LogBuffer.flush();
        FileLogSink.shutdown();
        if (config.flogFlag.value) {
            FileLogSink.init(config.logFile.getFile(), config.flogFlush.value);
        }
    }

    /**
     * May be called only once, with a non-null config. The settings are loaded before the observer
     * is added, and onSettingsChanged() then runs once directly so the loaded log settings take
     * effect at once.
     */
    protected void setConfig(E config) {
        assert config != null;
        assert this.config == null;
        this.config = config;
        config.load();
        config.addObserver(new fix.std.config.Config.ConfigObserver() {
            @Override
            protected void onChanged() {
                onSettingsChanged();
            }
        });
        onSettingsChanged();
        Logger.infof(getTag(), "(%s) started successfully.", getFullTitle());
    }

    /**
     * Every call updates the current activity and state, but only the first call checks the
     * filesystem and reads display metrics from that activity's default display.
     */
    protected void setActivity(BaseActivity activity, State state) {
        boolean firstTime = this.activity == null;
        this.activity = activity;
        this.activityState = state;
        if (firstTime) {
            filesysBroken = !checkFilesystem();
            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    /**
     * When the app directory is missing, it shows an error dialog whose result exits the process
     * with code -1, and returns false.
     */
    protected boolean checkFilesystem() {
        if (!getAppDir().exists()) {
            Message2.showResourceMessage(FxaResourceIds.StringIds.FXA_APP_INIT_FILESYS_ERR, new DialogButtons(DialogButtons.ButtonSet.cancel) {
                @Override
                public void onResult(boolean b) {
                    System.exit(-1);
                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogcatSink.install();
        // Because this is a BaseApp, AppHelper.init() does not create a DefaultApp here; no
        // version override is passed.
        AppHelper.init(this, tag, null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Clears AppHelper's application and refetchable services when the application terminates.
        super.onTerminate();
        AppHelper.reset();
    }

    public final E getConfig() {
        assert config != null;
        return config;
    }

    public String getTitle() {
        return getFullTitle();
    }

    protected void onSettingsChanged() {
        flushLogs();
    }

    private enum FlagKey implements fix.std.config.Config.ConfigKey {
        KEY                     (FxaResourceIds.StringIds.FXA_APPLBASE_KEY),
        DEBUG                   (FxaResourceIds.StringIds.FXA_APPLBASE_DEBUG),
        FLOG_FLAG               (FxaResourceIds.StringIds.FXA_APPLBASE_FLOG_FLAG),
        FLOG_FLSH               (FxaResourceIds.StringIds.FXA_APPLBASE_FLOG_FLUSH),
        FLOG_NAME               (FxaResourceIds.StringIds.FXA_APPLBASE_FLOG_NAME);
        private final int resId;

        FlagKey(int resId) {
            this.resId = resId;
        }

        @Override
        public String describe() {
            return ResourceUtils.getString2(resId);
        }
    }

    public enum State {
        created,
        running,
        paused,
    }

    /**
     * Parsed from the override, else the package versionName, else "0.0.0". "2.5.beta" gives major
     * 2, minor 5, patch 0 and majorMinor "2.5".
     */
    public static final class Version {
        private final String versionName;
        private final int major;
        private final int minor;
        private final int patch;
        private final String majorMinor;
        private final Date date;

        Version(Date d, String override) {
            PackageInfo pi = getPackageInfo2();
            if (override == null)
                override = (pi != null) ? pi.versionName : "0.0.0";
            versionName = override;
            ImmutableStringArray parts = StringUtils.split(versionName, "\\.");
            major = parsePart(parts, 0);
            minor = parsePart(parts, 1);
            patch = parsePart(parts, 2);
            majorMinor = major + "." + minor;
            date = d;
        }

        /**
         * A missing or non-numeric part becomes 0, so "3" parses as 3.0.0.
         */
        private static int parsePart(ImmutableStringArray parts, int index) {
            if (index >= parts.size())
                return 0;
            try {
                return Integer.parseInt(parts.get(index));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public Date getDate() {
            return date;
        }

        @Override
        public String toString() {
            return versionName;
        }
    }

    /**
     * Field initializers run before the constructor body, so logFile first points at log.txt in
     * AppHelper's app directory. createSettings() then moves it to the external storage parent
     * when external storage is available, and registers each value under a resource-described key.
     */
    public static class Config extends fix.std.config.Config {
        public final BooleanValue verbose = new BooleanValue(false);
        public final BooleanValue flogFlag = new BooleanValue(false);
        public final BooleanValue flogFlush = new BooleanValue(false);
        public final FileValue logFile = new FileValue(new File(AppHelper.getAppDir(), "log.txt"));

        public Config() {
            this(FlagKey.KEY);
        }

        public Config(ConfigKey key) {
            super(key);
            createSettings();
        }

        private void createSettings() {
            // The external location is used whenever external storage exists, even if getAppDir()
            // chose internal storage because "flag.on" was missing.
            if (AppHelper.isExternalAvailable()) {
                logFile.setFile(new File(AppHelper.getApplication().getExternalCacheDir().getParentFile(), "log.txt"));
            }
            BooleanSetting.create(this, verbose, FlagKey.DEBUG);
            BooleanSetting.create(this, flogFlag, FlagKey.FLOG_FLAG);
            BooleanSetting.create(this, flogFlush, FlagKey.FLOG_FLSH);
            FileSetting.create(this, logFile, FlagKey.FLOG_NAME, false, ".txt");
        }
    }
}

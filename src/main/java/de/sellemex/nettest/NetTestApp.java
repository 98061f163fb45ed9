package de.sellemex.nettest;

import fix.std.app.BaseApp;
import fix.std.ui.activity.DrawerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class NetTestApp<A extends DrawerActivity> extends BaseApp<BaseApp.Config> {

    // ===========================
    // region /* Const */
    // ===========================

    /**
     * Build-Datum der Applikation
     */
    private static final Date buildDate;

    static {
        Date date;
        // Parsed with a fixed locale so the result does not depend on the device locale. If
        // parsing fails, the build date falls back to the current time.
        final String dateStr = "2018-10-12 11:51:43";
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN).parse(dateStr);
        } catch (Throwable t) {
            date = new Date();
        }

        buildDate = date;
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Member */
    // ===========================

    /**
     * Singleton
     */
    private static NetTestApp<? extends DrawerActivity> instance;

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Constructor */
    // ===========================

    /**
     * @param invokerclass Klasse der Aktivität
     * @param appname      Name der Applikation
     * @param version      Versionsnummer der Applikation
     */
    protected NetTestApp(Class<A> invokerclass, String appname, int version) {
        // buildDate is always non-null here, because the static initializer guarantees a value.
        super(invokerclass, appname, version, buildDate);

        // Each new instance replaces the previous one. getInstance returns null until a
        // constructor has run.
        NetTestApp.instance = this;
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Getter/Setter */
    // ===========================

    public static NetTestApp<? extends DrawerActivity> getInstance() {
        return instance;
    }

    @Override
    protected void setConfig(BaseApp.Config config) {
        super.setConfig(config);
    }

    // ===========================
    // endregion
    // ===========================



    // ===========================
    // region /* Lifecycle */
    // ===========================

    /**
     * Wird einmal beim application start aufgerufen.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Installs a fresh default config after base startup. It replaces anything the superclass
        // set.
        setConfig(new BaseApp.Config());
    }

    // ===========================
    // endregion
    // ===========================



    /**
     * @return Testname
     */
    public String getTestName() {
        return "net_test";
    }


    // ===========================
    // region /* Helper */
    // ===========================

    @Override
    protected boolean checkFilesystem() {
        // Fails whenever the base check fails. No extra checks are added on top of it.
        if (!super.checkFilesystem()) {
            return false;
        }

        return true;
    }

    // ===========================
    // endregion
    // ===========================

}

package de.sellemex.nettest;

/**
 * The application named in the manifest: hands {@link NetTestApp} the main activity.
 */
public final class NCQAApp extends NetTestApp<NCQAfqActivity> {

    public NCQAApp() {
        // These arguments go to NetTestApp unchanged.
        super(NCQAfqActivity.class, "NetTest", 1);
    }
}

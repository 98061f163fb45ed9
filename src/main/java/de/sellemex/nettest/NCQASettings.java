package de.sellemex.nettest;

import fix.std.app.BaseApp;
import fix.std.config.Config;
import fix.std.ui.settings.PrefActivity;

/**
 * The settings screen: one category for the app's {@link BaseApp.Config} (that of the Application
 * this activity runs in) and one for {@link NetSettings}.
 */
public final class NCQASettings extends PrefActivity {

    private final NetSettings netSettings = new NetSettings();

    @Override
    protected Config[] getGroups() {
        // The cast holds only while this activity runs in a BaseApp. The app's own config comes
        // first, then the net settings.
        return new Config[] {((BaseApp<?>) getApplication()).getConfig(), netSettings};
    }

    @Override
    public String getLogTag() {
        return "NCQASettings";
    }
}

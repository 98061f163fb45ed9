package de.sellemex.nettest;

import android.content.Intent;
import android.os.Bundle;

import de.sellemex.nettest.a.IdleTimeoutManager;
import de.sellemex.nettest.a.TelephonyMonitor;
import de.sellemex.nettest.a.WifiMonitor;

import fix.std.FxaResourceIds.StringIds;
import fix.std.app.AppHelper;
import fix.std.app.AppHelper.Permission;
import fix.std.app.BaseApp;
import fix.std.ui.about.AboutDialog;
import fix.std.ui.activity.DrawerActivity;

/**
 * The main activity: a drawer activity showing {@link NetInfoFragment} in its content frame.
 */
public final class NCQAfqActivity extends DrawerActivity {

    public NCQAfqActivity() {
        super(Feature.useHomeButton, Feature.backButtonExitPress2);
    }

    @Override
    public String getLogTag() {
        return "NCQAfqActivity";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The monitors feed the net info screen's 1-second refresh; the telephony timer must exist
        // before the idle manager starts its sources.
        TelephonyMonitor.ensureTimer();
        WifiMonitor.ensureStarted();
        // Suppression is cleared before refresh, so the refresh sees the screen as active.
        IdleTimeoutManager.setSuppressed(false);
        IdleTimeoutManager.refresh();
    }

    @Override
    protected void onPause() {
        // Lets the idle manager stop the monitors once its deadline has passed.
        IdleTimeoutManager.setSuppressed(true);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the fragment manager has restored
        // NetInfoFragment, and a replace here would drop its state and ask for the permissions
        // again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(getContentFrame().getId(), new NetInfoFragment()).commit();
            // Phone state and both location permissions are asked for together, so the user gets a
            // single prompt.
            AppHelper.requestPermissions(this, Permission.READ_PHONE_STATE, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION);
        }
        getDrawerHelper().addItem(StringIds.FXA_APPLBASE_CONFIG_TIT, StringIds.FXA_APPLBASE_CONFIG_SUBTL, 0,
            () -> startActivity(new Intent(this, NCQASettings.class)));
        getDrawerHelper().addItem(StringIds.FXA_DLG_ABOUT_TIT, StringIds.FXA_DLG_ABOUT_SUBTL, R.drawable.ncqa_icn_mnu_info, () -> {
            AboutDialog about = AboutDialog.createWithTitle(this, BaseApp.getInstance().getTitle());
            about.setAboutText(getString(StringIds.FXA_DLG_ABOUT_TXT));
            about.show(null);
        });
    }
}

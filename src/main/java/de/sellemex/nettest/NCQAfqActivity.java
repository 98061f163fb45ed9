package de.sellemex.nettest;

import android.os.Bundle;

import fix.std.ui.activity.DrawerActivity;

/**
 * The main activity: a drawer activity showing {@link NetInfoFragment} in its content frame.
 */
public final class NCQAfqActivity extends DrawerActivity {

    public NCQAfqActivity() {
        super(Feature.useHomeButton);
    }

    @Override
    public String getLogTag() {
        return "NCQAfqActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            f().a().b(getContentFrame().getId(), new NetInfoFragment()).b();
        }
    }
}

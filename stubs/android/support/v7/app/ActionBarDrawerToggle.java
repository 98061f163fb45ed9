package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle: listens to a {@link DrawerLayout} and
 * keeps the action bar's home button description in step with the drawer (the "open" text while
 * closed, the "close" text while open).
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final int openDescRes;
    private final int closeDescRes;
    private boolean open;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescRes, int closeDescRes) {
        this.activity = activity;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        open = true;
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        open = false;
        syncState();
    }

    public void onConfigurationChanged(Configuration config) {
        syncState();
    }

    /**
     * Sets only the description, while the support library also moves the drawer indicator.
     */
    public void syncState() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(open ? closeDescRes : openDescRes);
        }
    }
}

package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's ActionBar (shrunk name, here android.support.v7.app.a),
 * handing on to the framework ActionBar.
 */
public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setHomeButtonEnabled */
    public void b(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** hide */
    public void b() {
        bar.hide();
    }
}

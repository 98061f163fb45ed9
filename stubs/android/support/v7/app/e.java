package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.a.j;

/**
 * Stand-in for the support library's AppCompatActivity (shrunk name android.support.v7.app.e),
 * handing on to the framework Activity's own action bar.
 */
public class e extends j {

    /** getSupportActionBar: null when the window has no action bar. */
    public a g() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }

    /** supportInvalidateOptionsMenu */
    public void d() {
        invalidateOptionsMenu();
    }
}

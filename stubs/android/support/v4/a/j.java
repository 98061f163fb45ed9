package android.support.v4.a;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity (shrunk name android.support.v4.a.j):
 * an Activity whose fragment manager is the framework's.
 */
public class j extends Activity {

    /** getSupportFragmentManager */
    public n f() {
        return new n(getFragmentManager());
    }
}

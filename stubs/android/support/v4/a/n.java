package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager (shrunk name android.support.v4.a.n),
 * handing on to the framework's FragmentManager.
 */
public class n {

    private final FragmentManager manager;

    n(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public s a() {
        return new s(manager.beginTransaction());
    }

    /** popBackStack */
    public void b() {
        manager.popBackStack();
    }

    /** getBackStackEntryCount */
    public int d() {
        return manager.getBackStackEntryCount();
    }
}

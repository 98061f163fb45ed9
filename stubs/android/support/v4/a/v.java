package android.support.v4.a;

import android.support.v4.app.Fragment;

/**
 * Stand-in for a support library Fragment subclass (shrunk name android.support.v4.a.v); this app
 * uses it only as a Fragment.
 */
public class v extends Fragment {
}

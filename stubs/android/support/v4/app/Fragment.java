package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework's Fragment, whose callbacks
 * (onCreate, onCreateView, onResume, ...) subclasses override and whose members (getActivity,
 * getContext, getString, setHasOptionsMenu) this app calls.
 */
public class Fragment extends android.app.Fragment {
}

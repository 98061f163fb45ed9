package android.support.v4.a;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's FragmentTransaction (shrunk name, here android.support.v4.a.s),
 * handing on to the framework's FragmentTransaction.
 */
public class s {

    private final FragmentTransaction transaction;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace */
    public s b(int containerId, i fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** commit */
    public int b() {
        return transaction.commit();
    }
}

/*
 * Has no methods of its own, unlike the support FragmentManager, which has beginTransaction and
 * findFragmentByTag.
 */
package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: carries the activity's framework fragment
 * manager to the pager adapter.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}

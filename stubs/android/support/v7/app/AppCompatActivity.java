package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's activity base.
 */
public class AppCompatActivity extends Activity {
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);

    /**
     * A new wrapper is made on each call, while the support activity always returns the same
     * manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The delegate that manages the action bar. */
    public AppCompatDelegate getDelegate() {
        return delegate;
    }
}

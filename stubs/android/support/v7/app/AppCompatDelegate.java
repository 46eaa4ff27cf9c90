package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity delegate: makes a toolbar the framework's action
 * bar.
 */
public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Makes the toolbar the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    /** The action bar. */
    public ActionBar getSupportActionBar() {
        // Returns a new wrapper on every call, where the library keeps one action bar.
        return new ActionBar(activity.getActionBar());
    }
}

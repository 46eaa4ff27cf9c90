/*
 * Only show() exists here; the support ActionBar also has hide, setTitle and much more.
 */
package android.support.v7.app;

/**
 * Stand-in for the support library's ActionBar: hands on to the framework's.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the action bar. */
    public void show() {
        actionBar.show();
    }
}

package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework's android.app.Fragment under the
 * name the app uses.
 */
public class Fragment extends android.app.Fragment {
}

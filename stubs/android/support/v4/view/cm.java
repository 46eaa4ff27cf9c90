package android.support.v4.view;

/**
 * Stand-in for the support library's pager item (ItemInfo), under the name the app uses.
 */
public class cm {
    /** The adapter's object for the page. */
    public Object a;
    /** The page's position. */
    public int b;
}

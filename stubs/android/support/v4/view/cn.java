package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's ViewPager.LayoutParams, under the name the app uses.
 */
public class cn extends ViewGroup.LayoutParams {
    /** True for a decor child, which stays when the pager's pages are dropped. */
    public boolean a;

    public cn() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public cn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

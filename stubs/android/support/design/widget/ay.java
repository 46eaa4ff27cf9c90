package android.support.design.widget;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for the support library's pager tab-selected listener, under the name the app uses: a
 * selected tab makes its page current.
 */
public class ay implements TabLayout.OnTabSelectedListener {
    private final ViewPager pager;

    public ay(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onTabSelected(int position) {
        pager.a(position, true, false);
    }
}

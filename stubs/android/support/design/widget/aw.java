package android.support.design.widget;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for the support library's tab-layout page-change listener, under the name the app
 * uses: a page change selects the matching tab.
 */
public class aw implements ViewPager.OnPageChangeListener {
    private final TabLayout tabLayout;

    public aw(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.a(tabLayout.a(position), false);
    }
}

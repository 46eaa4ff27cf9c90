package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the support library's TabLayout: a row of tabs, one per page of a pager adapter,
 * each showing the page's title. A tab is its TextView; a tap selects it.
 */
public class TabLayout extends LinearLayout {
    /** Told when a tab is selected. */
    public OnTabSelectedListener mOnTabSelectedListener;
    private int selected = -1;

    /**
     * The support library's listener takes a Tab and also has onTabUnselected and onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /** A page change selects the matching tab. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.selectTab(tabLayout.getTabAt(position), false);
        }
    }

    /** A selected tab makes its page current. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager pager;

        public ViewPagerOnTabSelectedListener(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onTabSelected(int position) {
            pager.setCurrentItemInternal(position, true, false);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab per page of the adapter. */
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        removeAllViews();
        // No tab is selected after this, whereas the support TabLayout selects the first tab it
        // adds.
        selected = -1;
        for (int position = 0; position < adapter.getCount(); position++) {
            final TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.DKGRAY);
            tab.setOnClickListener(view -> selectTab(tab, true));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** The selected tab's position, or -1. */
    public int getSelectedTabPosition() {
        return selected;
    }

    /** The tab at a position. */
    public TextView getTabAt(int position) {
        return (TextView) getChildAt(position);
    }

    /** Selects a tab, and tells the listener when notify is true. */
    public void selectTab(TextView tab, boolean notify) {
        selected = indexOfChild(tab);
        for (int position = 0; position < getChildCount(); position++) {
            getTabAt(position).setTextColor(position == selected ? Color.BLACK : Color.DKGRAY);
        }
        // Tapping the tab that is already selected calls onTabSelected again here; the support
        // class calls onTabReselected instead.
        if (notify && mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(selected);
        }
    }
}

/*
 * Hosts two pages, calibration and battery info, in a ViewPager linked to tabs, plus a banner ad
 * and a back button that must be pressed twice to exit. onCreate builds a SectionsPagerAdapter and
 * attaches it by writing the ViewPager's own fields directly. It then wires TabLayout and
 * ViewPager listeners both ways, so swiping moves the tab and tapping a tab moves the pager.
 * backPressed is shared with ResetBackTask, which clears it after a delay.
 */
package com.dalrivio.repair;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrivio.repair.tool.R;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    public AdView adView;
    private String homeTitle = "";
    private String infoTitle = "";
    private Toolbar toolbar;
    /**
     * True during the two seconds after a first back press; a second press in that window lets the
     * activity close.
     */
    boolean backPressed = false;

    @Override
    public void onBackPressed() {
        if (backPressed) {
            super.onBackPressed();
            return;
        }
        else
        {
            backPressed = true;
            Toast.makeText(this, R.string.twiceclicktxt, Toast.LENGTH_SHORT).show();
            // After 2000 ms ResetBackTask sets the flag back to false, so a later press only shows
            // the toast again.
            new Handler().postDelayed(new ResetBackTask(MainActivity.this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        Resources resources = this.getResources();

        homeTitle = resources.getString(R.string.home);
        infoTitle = resources.getString(R.string.info);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the page order: calibration is page 0 and info is
        // page 1, matching the tab order.
        adapter.addFragment(new CalibrationFragment(), homeTitle);
        adapter.addFragment(new InfoFragment(), infoTitle);

        // Drop the pages of any previous adapter before attaching the new one
        if (viewPager.mAdapter != null) {
            // Unregistering the observer first keeps the old adapter's change notifications from
            // reaching the pager while its pages are destroyed.
            viewPager.mAdapter.unregisterDataSetObserver(viewPager.mObserver);
            viewPager.mAdapter.startUpdate(viewPager);
            for (int i = 0; i < viewPager.mItems.size(); i++) {
                ViewPager.ItemInfo itemInfo = viewPager.mItems.get(i);
                viewPager.mAdapter.destroyItem(viewPager, itemInfo.position, itemInfo.object);
            }
            // startUpdate and finishUpdate bracket the destroyItem calls as one adapter update;
            // mItems is cleared afterwards so no entries point at destroyed pages.
            viewPager.mAdapter.finishUpdate(viewPager);
            viewPager.mItems.clear();
            // Only children that are not decor are removed. Decrementing i revisits the child that
            // slid into the removed slot.
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                if (!((ViewPager.LayoutParams) viewPager.getChildAt(i).getLayoutParams()).isDecor) {
                    viewPager.removeViewAt(i);
                    i--;
                }
            }
            // Resets to the first page and the scroll origin so the new adapter starts at page 0.
            viewPager.mCurItem = 0;
            viewPager.scrollTo(0, 0);
        }
        viewPager.mAdapter = adapter;
        viewPager.mExpectedAdapterCount = 0;
        if (viewPager.mAdapter != null) {
            if (viewPager.mObserver == null) {
                viewPager.mObserver = new ViewPager.PagerObserver(viewPager);
            }
            viewPager.mAdapter.registerDataSetObserver(viewPager.mObserver);
            viewPager.mPopulatePending = false;
            // previousState keeps the layout flag's value from before it is forced to true, and
            // below it decides between populating pages now and only requesting a layout.
            boolean previousState = viewPager.mFirstLayout;
            viewPager.mFirstLayout = true;
            // Records the new adapter's page count, 2 here.
            viewPager.mExpectedAdapterCount = viewPager.mAdapter.getCount();
            // When mRestoredCurItem is non-negative, the saved adapter state is restored and all
            // three restore fields are cleared. It is applied only once.
            if (viewPager.mRestoredCurItem >= 0) {
                viewPager.mAdapter.restoreState(viewPager.mRestoredAdapterState, viewPager.mRestoredClassLoader);
                viewPager.setCurrentItemInternal(viewPager.mRestoredCurItem, false, true);
                viewPager.mRestoredCurItem = -1;
                viewPager.mRestoredAdapterState = null;
                viewPager.mRestoredClassLoader = null;
            } else if (!previousState) {
                viewPager.populate();
            } else {
                viewPager.requestLayout();
            }
        }

        // Link the tabs with the pager in both directions
        PagerAdapter pagerAdapter = viewPager.mAdapter;
        if (pagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        // Creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList<>();
        }
        viewPager.mOnPageChangeListeners.add(pageChangeListener);
        // Assigned rather than added, so it replaces any earlier listener; tapping a tab sets the
        // pager's current item.
        tabLayout.mOnTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        // Brings the selected tab in line with the pager's current page, which is 0 after a fresh
        // attach or the restored page.
        if (pagerAdapter.getCount() > 0) {
            int currentItem = viewPager.mCurItem;
            if (tabLayout.getSelectedTabPosition() != currentItem) {
                tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
            }
        }

        getDelegate().getSupportActionBar().show();

        // Loads a banner into the layout's AdView each time the activity is created.
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}

package com.dalrivio.repair;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.design.widget.aw;
import android.support.design.widget.ay;
import android.support.v4.view.ViewPager;
import android.support.v4.view.be;
import android.support.v4.view.cm;
import android.support.v4.view.cn;
import android.support.v4.view.cr;
import android.support.v7.app.s;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrivio.repair.tool.R;

import java.util.ArrayList;

/**
 * Hosts a two-page pager, calibration and info, with linked tabs and a banner ad.
 */
public class MainActivity extends s {
    public AdView adView;
    private String homeTitle = "";
    private String infoTitle = "";
    private Toolbar toolbar;
    boolean backPressed = false;

    @Override
    public void onBackPressed() {
        // Exiting needs two back presses within 2000 ms. The first press only sets the flag and
        // shows a hint. ResetBackTask clears the flag when the delay ends.
        if (backPressed) {
            super.onBackPressed();
            return;
        }
        else
        {
            backPressed = true;
            Toast.makeText(this, R.string.twiceclicktxt, Toast.LENGTH_SHORT).show();
            // onBackPressed runs on the UI thread, so this Handler posts to the main looper.
            new Handler().postDelayed(new ResetBackTask(MainActivity.this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a().a(toolbar);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        Resources resources = this.getResources();

        homeTitle = resources.getString(R.string.home);
        infoTitle = resources.getString(R.string.info);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CalibrationFragment(), homeTitle);
        adapter.addFragment(new InfoFragment(), infoTitle);

        // Drop the pages of any previous adapter before attaching the new one
        if (viewPager.c != null) {
            viewPager.c.unregisterDataSetObserver(viewPager.h);
            viewPager.c.startUpdate(viewPager);
            for (int i = 0; i < viewPager.b.size(); i++) {
                cm itemInfo = (cm) viewPager.b.get(i);
                viewPager.c.destroyItem(viewPager, itemInfo.b, itemInfo.a);
            }
            viewPager.c.finishUpdate(viewPager);
            viewPager.b.clear();
            // Only children whose layout-param flag is false are removed. Decrementing i revisits
            // the child that slid into the removed slot.
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                if (!((cn) viewPager.getChildAt(i).getLayoutParams()).a) {
                    viewPager.removeViewAt(i);
                    i--;
                }
            }
            // The position is reset so the new adapter starts at page 0.
            viewPager.d = 0;
            viewPager.scrollTo(0, 0);
        }
        viewPager.c = adapter;
        viewPager.a = 0;
        if (viewPager.c != null) {
            if (viewPager.h == null) {
                // The observer is created once and reused for later adapters.
                viewPager.h = new cr(viewPager, (byte) 0);
            }
            viewPager.c.registerDataSetObserver(viewPager.h);
            viewPager.i = false;
            boolean previousState = viewPager.j;
            viewPager.j = true;
            viewPager.a = viewPager.c.getCount();
            // When e is non-negative, the state saved in f and g is restored and all three are
            // cleared. It is applied only once.
            if (viewPager.e >= 0) {
                viewPager.c.restoreState(viewPager.f, viewPager.g);
                viewPager.a(viewPager.e, false, true);
                viewPager.e = -1;
                viewPager.f = null;
                viewPager.g = null;
            } else if (!previousState) {
                viewPager.b();
            } else {
                viewPager.requestLayout();
            }
        }

        // Link the tabs with the pager in both directions
        be pagerAdapter = viewPager.c;
        // The adapter was just assigned. This check only fires if that assignment is removed.
        if (pagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        tabLayout.a(pagerAdapter);
        aw pageChangeListener = new aw(tabLayout);
        if (viewPager.k == null) {
            viewPager.k = new ArrayList<>();
        }
        // The tab listener is added to the list and does not replace the listeners already there.
        viewPager.k.add(pageChangeListener);
        tabLayout.a = new ay(viewPager);
        // The selected tab is moved only when there are pages and it differs from the current
        // page.
        if (pagerAdapter.getCount() > 0) {
            int currentItem = viewPager.d;
            if (tabLayout.a() != currentItem) {
                tabLayout.a(tabLayout.a(currentItem), true);
            }
        }

        a().a().b();

        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}

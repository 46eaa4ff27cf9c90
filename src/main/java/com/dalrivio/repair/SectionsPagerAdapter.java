/*
 * Pager adapter that serves fragments and page titles from two lists filled in the same order.
 */
package com.dalrivio.repair;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class SectionsPagerAdapter extends FragmentPagerAdapter {
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the lists parallel, so index i of titles names fragment i; an index past the end
     * throws IndexOutOfBoundsException in getItem or getPageTitle.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int index) {
        return (Fragment) fragments.get(index);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (String) titles.get(position);
    }
}

package android.support.v4.view;

import android.database.DataSetObserver;

/**
 * Stand-in for the support library's pager data-set observer, under the name the app uses: a
 * change repopulates the pager.
 */
public class cr extends DataSetObserver {
    private final ViewPager pager;

    public cr(ViewPager pager, byte unused) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.b();
    }
}

package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: shows one page of its adapter at a time. Its
 * fields are the ones the app sets when it attaches an adapter; there is no swiping.
 */
public class ViewPager extends ViewGroup {
    public int mExpectedAdapterCount;
    public List<ItemInfo> mItems = new ArrayList<>();
    public PagerAdapter mAdapter;
    public int mCurItem;
    /** The page to restore, or -1. */
    public int mRestoredCurItem = -1;
    public Parcelable mRestoredAdapterState;
    public ClassLoader mRestoredClassLoader;
    public PagerObserver mObserver;
    public boolean mPopulatePending;
    /** The first measure populates. */
    public boolean mFirstLayout = true;
    public List<OnPageChangeListener> mOnPageChangeListeners;

    /**
     * Only onPageSelected exists; the support interface also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /** A page: the adapter's object for it and its position. */
    public static class ItemInfo {
        public Object object;
        public int position;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** True for a decor child, which stays when the pager's pages are dropped. */
        public boolean isDecor;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** Watches the adapter: a change repopulates the pager. */
    public static class PagerObserver extends DataSetObserver {
        private final ViewPager pager;

        public PagerObserver(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onChanged() {
            pager.populate();
        }
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes item the current page, shows it and tells the listeners. */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        // smoothScroll is ignored and item is not clamped, unlike the support ViewPager, which
        // clamps the item to the adapter's range and scrolls to it.
        if (item == mCurItem && !always) {
            return;
        }
        mCurItem = item;
        populate();
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(item);
            }
        }
    }

    /** Populates: the adapter instantiates the current page and its neighbours. */
    public void populate() {
        mAdapter.startUpdate(this);
        // Pages are only ever added here; the support ViewPager's populate also destroys pages
        // beyond the offscreen limit.
        for (int position = Math.max(0, mCurItem - 1); position <= Math.min(mExpectedAdapterCount - 1, mCurItem + 1); position++) {
            if (item(position) == null) {
                ItemInfo page = new ItemInfo();
                page.object = mAdapter.instantiateItem(this, position);
                page.position = position;
                mItems.add(page);
            }
        }
        mAdapter.finishUpdate(this);
        ItemInfo current = item(mCurItem);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            boolean shown = current != null && mAdapter.isViewFromObject(child, current.object);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private ItemInfo item(int position) {
        for (ItemInfo page : mItems) {
            if (page.position == position) {
                return page;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mFirstLayout) {
            mFirstLayout = false;
            populate();
        }
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            // Every page is laid over the whole pager and only the current one stays visible,
            // where the support ViewPager places pages side by side.
            getChildAt(index).layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }
}

package android.support.v4.view;

import android.content.Context;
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
    /** Expected page count. */
    public int a;
    /** The pages' items (cm). */
    public List<cm> b = new ArrayList<>();
    /** The adapter. */
    public be c;
    /** The current page. */
    public int d;
    /** The page to restore, or -1. */
    public int e = -1;
    /** The adapter state to restore and its class loader. */
    public Parcelable f;
    public ClassLoader g;
    /** The adapter observer. */
    public cr h;
    /** Populate pending. */
    public boolean i;
    /** First layout: the first measure populates. */
    public boolean j = true;
    /** The page-change listeners. */
    public List<OnPageChangeListener> k;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes item the current page, shows it and tells the listeners. */
    public void a(int item, boolean smoothScroll, boolean always) {
        if (item == d && !always) {
            return;
        }
        d = item;
        b();
        if (k != null) {
            for (OnPageChangeListener listener : k) {
                listener.onPageSelected(item);
            }
        }
    }

    /** Populates: the adapter instantiates the current page and its neighbours. */
    public void b() {
        c.startUpdate(this);
        for (int position = Math.max(0, d - 1); position <= Math.min(a - 1, d + 1); position++) {
            if (item(position) == null) {
                cm page = new cm();
                page.a = c.instantiateItem(this, position);
                page.b = position;
                b.add(page);
            }
        }
        c.finishUpdate(this);
        cm current = item(d);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            boolean shown = current != null && c.isViewFromObject(child, current.a);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private cm item(int position) {
        for (cm page : b) {
            if (page.b == position) {
                return page;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (j) {
            j = false;
            b();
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
            getChildAt(index).layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new cn();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new cn(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new cn();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof cn;
    }
}

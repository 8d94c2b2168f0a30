/*
 * All selection changes go through selectTab, with mSelected as the single selection state: a
 * click on a tab view, a left or right key, and a pager page change each call it.
 * setupWithViewPager must run first, because it builds the tab views from the adapter and
 * registers the page listener; until then getTabCount is 0 and selectTab does nothing. selectTab
 * moves the pager, which fires onPageSelected, and the position check there stops that from
 * calling selectTab a second time.
 */
package com.zaltatro.efile.controls.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip of the home screen for a TV remote. The strip itself holds the focus: left and
 * right select the next tab, and a tap selects the tab under it. Linked to a ViewPager, it has one
 * tab per page titled with the page title; selecting a tab shows its page and a page swipe
 * selects its tab. No tab is selected until selectTab or the pager selects one, so the first
 * selectTab reports onTabSelected.
 */
public class TvTabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private ViewPager mViewPager;
    /**
     * When selectTab itself moved the pager, mSelected already holds this position and nothing
     * happens. A swipe to another page selects that tab.
     */
    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (mSelected == null || mSelected.position != position) {
                selectTab(position);
            }
        }
    };

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final String text;
        /**
         * The clickable container in the strip. setCustomView replaces only its content, so
         * position and text keep the values from setup.
         */
        final FrameLayout view;

        Tab(int position, String text, FrameLayout view) {
            this.position = position;
            this.text = text;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        /** The page title, also when a custom view is shown. */
        public String getText() {
            return text;
        }

        public Tab setCustomView(View customView) {
            view.removeAllViews();
            view.addView(customView);
            return this;
        }
    }

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // Descendants never take focus, so the remote keys reach this view's onKeyDown instead of
        // moving focus between the tab views.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        // A wrap-content width lets the strip grow wider than this view, which is what lets
        // HorizontalScrollView scroll it.
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops its page changes from selecting tabs here.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With no pager or no adapter, the strip stays empty and no page listener is added.
        if (adapter == null) {
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            FrameLayout tabView = new FrameLayout(getContext());
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            tabView.addView(text);
            Tab tab = new Tab(i, title == null ? null : title.toString(), tabView);
            // The lambda captures the tab built in this iteration, so each view's click selects
            // its own index.
            tabView.setOnClickListener(v -> selectTab(tab.position));
            mStrip.addView(tabView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mTabs.add(tab);
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        // An out-of-range index gives null, and selectTab treats that as a no-op.
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept once, so it is called once per change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Selects the tab at index and shows its page; the same tab again is reported as reselected. */
    public void selectTab(int index) {
        Tab tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        if (tab == mSelected) {
            // Iterating over a copy lets a listener add listeners while it is being notified
            // without a ConcurrentModificationException.
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelected;
        mSelected = tab;
        for (Tab t : mTabs) {
            // Only the new tab's view ends up in the selected state; every other tab view is
            // cleared.
            t.view.setSelected(t == tab);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
        // This scroll centres the tab. For example, a 200 px tab at left 900 in a 1000 px wide
        // view scrolls to 900 - (1000 - 200) / 2 = 500. The max keeps tabs near the start from
        // scrolling below 0.
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            // Each listener hears about the old tab first, when there is one, and then about the
            // new one.
            if (old != null) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(tab);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With nothing selected, position is -1. Left then does nothing, and right selects tab 0
        // when at least one tab exists.
        int position = mSelected == null ? -1 : mSelected.position;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position > 0) {
            selectTab(position - 1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position < mTabs.size() - 1) {
            selectTab(position + 1);
            return true;
        }
        // Keys not handled here, such as left on the first tab or right on the last, go to
        // HorizontalScrollView.
        return super.onKeyDown(keyCode, event);
    }
}

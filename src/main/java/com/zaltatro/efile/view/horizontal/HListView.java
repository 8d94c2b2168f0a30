/*
 * Builds one child view per adapter item each time the adapter is set or reports a change, reusing
 * no views. onMeasure sums the children's widths into mContentWidth, and onLayout places the
 * children edge to edge from the left padding. Scrolling keeps the content between 0 and that
 * width less the visible width. mSelected is the one selected position: fillChildren keeps it in
 * range, markSelected flags its child, and setSelection tells the listener only when it changes.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

/**
 * A horizontal list for the short strips of the app (categories, leagues, history): every item
 * of the adapter is a child, laid out left to right and scrolled so the selected one is in view.
 * The list itself takes the focus: left and right move the selection, OK or ENTER clicks the
 * selected item, a tap selects and clicks the item under it, a drag scrolls.
 */
public class HListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * INVALID_POSITION only while the list is empty; fillChildren moves it onto the first item as
     * soon as one exists.
     */
    private int mSelected = INVALID_POSITION;
    /**
     * Sum of the children's measured widths without padding; it sets the scroll range.
     */
    private int mContentWidth;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    /**
     * Distance in pixels a finger must travel before a touch counts as a drag rather than a tap.
     */
    private final int mTouchSlop;

    /**
     * A change and an invalidation both rebuild every child from the adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // Children never take focus, so the list keeps it and gets the D-pad keys itself.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its later changes from rebuilding this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // Resetting first makes a new adapter start with its first item selected, at scroll 0.
        mSelected = INVALID_POSITION;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        scrollTo(0, 0);
        fillChildren();
    }

    @Override
    public int getSelectedItemPosition() {
        return mSelected;
    }

    /** Selects position and brings it into view; positions outside the list are ignored. */
    public void setSelection(int position) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        // Selecting the current position again still scrolls it into view but fires no callback.
        boolean changed = position != mSelected;
        mSelected = position;
        markSelected();
        scrollToSelected();
        if (changed) {
            // Children are added in adapter order, so getChildAt(position) is this item's view.
            fireSelected(getChildAt(position), position);
        }
    }

    /** One child per adapter item; the selection stays on its position while it exists. */
    private void fillChildren() {
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // No old view is offered for reuse, so each rebuild asks the adapter for new views.
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // The final true skips a layout request per child; the requestLayout below covers them
            // all at once.
            addViewInLayout(child, i, lp == null ? generateDefaultLayoutParams() : lp, true);
        }
        // Example: with item 4 selected and the list shrinking to 3 items, the selection moves to
        // 2; shrinking to 0 gives -1. These moves fire no selection callback.
        if (mSelected >= count) {
            mSelected = count - 1;
        } else if (mSelected == INVALID_POSITION && count > 0) {
            mSelected = 0;
        }
        markSelected();
        requestLayout();
        invalidate();
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == mSelected);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is kept; wrap or match width measures the child unbounded, so it takes
            // its natural width.
            int childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, heightPadding, lp.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        mContentWidth = width;
        // resolveSize fits the wanted width to what the parent allows; the children still lay out
        // at full width, and scrolling reaches the rest.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + heightPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Runs after each layout, so a selection made before the first one, while the width was 0,
        // is brought into view.
        scrollToSelected();
    }

    private void scrollToSelected() {
        View child = getChildAt(mSelected);
        if (child == null || getWidth() == 0) {
            return;
        }
        int x = getScrollX();
        // Example: view 300 wide, padding 10, scrollX 0, selected child from 250 to 400. The right
        // edge 400 + 10 passes 0 + 300, so x becomes 410 - 300 = 110. A child off the left side
        // instead lines its left edge up with the padding.
        if (child.getLeft() - getPaddingLeft() < x) {
            x = child.getLeft() - getPaddingLeft();
        } else if (child.getRight() + getPaddingRight() > x + getWidth()) {
            x = child.getRight() + getPaddingRight() - getWidth();
        }
        scrollToClamped(x);
    }

    private void scrollToClamped(int x) {
        // Example: 1000 of content plus 20 of padding in a 300-wide view allows scrolling from 0
        // to 720; content narrower than the view gives max 0 and never scrolls.
        int max = Math.max(0, mContentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
        scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // At either end the key is not consumed and goes to the superclass, so it can move
                // focus out of the list.
                if (mSelected > 0) {
                    setSelection(mSelected - 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mAdapter != null && mSelected < mAdapter.getCount() - 1) {
                    setSelection(mSelected + 1);
                    return true;
                }
                break;
            // OK and ENTER are consumed on key down and act only on key up, so one press clicks
            // once.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && mSelected != INVALID_POSITION) {
            // Runs only with an item selected; mAdapter is then non-null, because the selection is
            // INVALID_POSITION whenever the list has no items.
            performItemClick(getChildAt(mSelected), mSelected, mAdapter.getItemId(mSelected));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what brings the MOVE and UP events that follow to
                // this view.
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has moved more than mTouchSlop from where it went down, the
                // gesture stays a drag until the next down.
                if (Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The content follows the finger: moving 20 pixels left raises the scroll by
                    // 20.
                    scrollToClamped(getScrollX() + (int) (mLastX - event.getX()));
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // Adding scrollX turns the touch point into content coordinates, where the
                    // children are laid out.
                    int x = (int) event.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (x >= child.getLeft() && x < child.getRight()) {
                            setSelection(i);
                            // A tap selects and clicks at once; a tap on the padding or past the
                            // last item hits no child and does nothing.
                            performItemClick(child, i, mAdapter.getItemId(i));
                            break;
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

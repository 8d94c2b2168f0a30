/*
 * GridView for key-driven navigation that enlarges the selected item and draws a selector
 * drawable, and optionally a small icon, over it. Each constructor registers the grid as its own
 * key and scroll listener. The scroll callback records the visible window and the selected
 * position, and onKey uses them to wrap DPAD_DOWN and to jump a screen of items on the page keys.
 * Callers supply their own listeners through setCustomKeyListener and setCustomScrollListener, and
 * these receive forwarded events. Highlighting starts only after setMySelector: dispatchDraw then
 * scales the selected view, fits the drawable around it and places the icon from the drawable's
 * bounds.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zaltatro.efile.R;

/**
 * 自定义GridView
 * 功能：
 * 设置item缩放
 */
public class CustomGridView_Not_UP extends GridView implements View.OnKeyListener, AbsListView.OnScrollListener {
    private static final String TAG = "CustomGridView_Not_UP";
    /**
     * Visible window and selected position; onScroll refreshes them, and onKey and
     * setCustomSelection change them.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    private int mCurrentSelectId = 0;
    /**
     * Caller listeners, kept here because the grid fills the standard listener slots itself.
     */
    private OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    /**
     * Scale that scaleCurrentView applies to the selected view; 1.0 leaves the view unchanged
     * until setMyScaleValues is called.
     */
    float mMyScaleX = 1.0f;
    float mMyScaleY = 1.0f;
    /**
     * Padding of the selector drawable. drawSelector grows the item rectangle by it, so the
     * drawable's content area lines up with the item.
     */
    protected Rect mMySelectedPaddingRect = new Rect();
    protected boolean mShowPlayIcon = false;

    protected Drawable mMySelectedDrawable = null;

    /**
     * The one view currently scaled, kept so it can be reset to 1 before another view is scaled or
     * when focus is lost.
     */
    protected View mMySelectedView = null;

    /**
     * Scratch rectangles reused on every draw.
     */
    protected Rect mTmpSelectedRect = new Rect();
    protected Rect mTmpGridViewRect = new Rect();

    /**
     * Resolved from resources during construction, right after the superclass constructor runs.
     */
    Drawable mPlayIcon = getResources().getDrawable(R.drawable.ic_launcher2);

    int mPlayIconMargin = getResources().getDimensionPixelSize(R.dimen.x5);

    protected int mMyVerticalSpacing = 0;

    /**
     * Children draw first, so the selector and icon paint over them. The icon is drawn second
     * because it reads the bounds drawSelector sets.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (mMySelectedDrawable == null) {
            return;
        } else {
            this.drawSelector(canvas);
            this.drawPlayIcon(canvas);
        }
    }


    /**
     * Places the icon at its intrinsic size in the bottom-right corner of the selector bounds,
     * inset by the drawable padding plus mPlayIconMargin. Example: bounds with bottom 308 and
     * right 208, padding 8 and margin 5 give bottom 295 and right 195, so a 40x40 icon spans
     * 155..195 across and 255..295 down.
     */
    protected void drawPlayIcon(Canvas canvas) {
        if (!isFocused()) {

            return;
        }

        if (mMySelectedDrawable != null && mShowPlayIcon) {
            Rect bound = mMySelectedDrawable.getBounds();
            bound.bottom -= mMySelectedPaddingRect.bottom + mPlayIconMargin;
            bound.right -= mMySelectedPaddingRect.right + mPlayIconMargin;
            bound.top = bound.bottom - mPlayIcon.getIntrinsicHeight();
            bound.left = bound.right - mPlayIcon.getIntrinsicWidth();
            mPlayIcon.setBounds(bound);
            mPlayIcon.draw(canvas);
        }
    }

    /**
     * Scales the selected view, then fits the selector drawable around its visible area. Nothing
     * is drawn while the grid is unfocused or has no selection.
     */
    protected void drawSelector(Canvas canvas) {
        View curView = getSelectedView();
        if (!isFocused() || curView == null) {
            return;
        }
        this.scaleCurrentView();

        // 放大的view比实际的view的区域大，所以要相应的扩大drawable，如果是考虑边框的话，就缩小drawable
        curView.getGlobalVisibleRect(mTmpSelectedRect);
        this.getGlobalVisibleRect(mTmpGridViewRect);

        // GridView的可视化区域
        mTmpSelectedRect.offset(-mTmpGridViewRect.left, -mTmpGridViewRect.top);

        // 调整放大后选中的view的显示区域的矩形
        mTmpSelectedRect.top -= mMySelectedPaddingRect.top;
        mTmpSelectedRect.left -= mMySelectedPaddingRect.left;
        mTmpSelectedRect.right += mMySelectedPaddingRect.right;
        mTmpSelectedRect.bottom += mMySelectedPaddingRect.bottom;

        this.mMySelectedDrawable.setBounds(mTmpSelectedRect);
        this.mMySelectedDrawable.draw(canvas);
    }

    /**
     * Each constructor registers the grid itself as key and scroll listener. Calling
     * setOnKeyListener or setOnScrollListener later would replace that wiring, which is why the
     * custom setters exist.
     */
    public CustomGridView_Not_UP(Context context) {
        super(context);
        this.setOnKeyListener(this);
        this.setOnScrollListener(this);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnKeyListener(this);
        this.setOnScrollListener(this);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnKeyListener(this);
        this.setOnScrollListener(this);
    }

    public int getMyVerticalSpacing() {
        return mMyVerticalSpacing;
    }

    /*
    * getSelectedItemPosition()
    * Return the position of the currently selected item within the adapter's data set
    */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // On gaining focus the current selection is reapplied; on losing it the enlarged view
        // returns to normal size and a relayout is requested.
        int selectedItemPosition = getSelectedItemPosition();
        if (gainFocus) {
            this.setSelection(selectedItemPosition);
        }
        if (!gainFocus) {
            this.unScalePrevView();
            this.requestLayout();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /*
        摘要：
            ① 当键码为"pageUp""pageDn"时
            getCount()：Returns the number of items in the data set represented by this Adapter.
            mVisibleItemCount：当前可见的数量
            ② getSelectedItemPosition()
            Return the position of the currently selected item within the adapter's data set
    */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A View's OnKeyListener runs before its own key handling, so returning true here stops
        // the grid's default movement.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {//下
                Log.v(TAG, "do you execute KEYCODE_DPAD_DOWN ");
                // At or past the last item, DPAD_DOWN wraps to the first item.
                if (mCurrentSelectId >= getCount() - 1) {
                    mCurrentSelectId = 0;
                    this.setSelection(0);
                    return true;
                }
                // When the selection is the last visible item and more items follow, the next item
                // is selected explicitly so the grid moves on by one.
                if (mCurrentSelectId + 1 == mFirstVisibleItem + mVisibleItemCount
                        && mCurrentSelectId < getCount() - 1) {
                    this.setSelection(mCurrentSelectId + 1);
                    return true;
                }
                // Otherwise the key falls through to the default handling, and the position stored
                // here is the one from before that move.
                mCurrentSelectId = this.getSelectedItemPosition();
                Log.v(TAG, "mCurrentSelectId=" + mCurrentSelectId
                        + " mFirstVisibleItem= " + mFirstVisibleItem
                        + " getSelectedItemPosition= " + this.getSelectedItemPosition()
                );
            } else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                // PAGE_DOWN steps back by one screen of items and wraps to the last item from the
                // first. With 20 items and 8 visible, 5 goes to -3 and is clamped to 0, while 0
                // goes to 19.
                if (mCurrentSelectId <= 0) {
                    mCurrentSelectId = getCount() - 1;
                } else {
                    mCurrentSelectId = mCurrentSelectId - mVisibleItemCount;
                    if (mCurrentSelectId < 0) {
                        mCurrentSelectId = 0;
                    }
                }
                // The refresh after this needs a BaseAdapter; with any other adapter the cast
                // throws ClassCastException.
                this.setSelection(mCurrentSelectId);
                ((BaseAdapter) this.getAdapter()).notifyDataSetChanged();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                // PAGE_UP steps forward by one screen and wraps from the last item to the first.
                // With 20 items and 8 visible, 15 goes to 23 and is clamped to 19, while 19 goes
                // to 0.
                if (mCurrentSelectId >= getCount() - 1) {
                    mCurrentSelectId = 0;
                } else {
                    mCurrentSelectId = mCurrentSelectId + mVisibleItemCount;
                    if (mCurrentSelectId > getCount() - 1) {
                        mCurrentSelectId = getCount() - 1;
                    }
                }
                this.setSelection(mCurrentSelectId);
                ((BaseAdapter) this.getAdapter()).notifyDataSetChanged();
                return true;
            }
        }
        // Key-up events and keys not handled above go to the caller's listener, or are reported as
        // unhandled when there is none.
        if (mOnKeyListener != null) {
            return mOnKeyListener.onKey(v, keyCode, event);
        } else {
            return false;
        }
    }

    /**
     * Keeps the visible window and the selected position current for onKey, then forwards the
     * event.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.mFirstVisibleItem = firstVisibleItem;
        this.mVisibleItemCount = visibleItemCount;
        mCurrentSelectId = view.getSelectedItemPosition();

        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }


    /**
     * The previous view is reset before the null check, so at most one child stays enlarged by
     * this grid.
     */
    void scaleCurrentView() {
        View curScale = this.getSelectedView();
        this.unScalePrevView();
        if (curScale == null) {
            return;
        }
        mMySelectedView = curScale;
        mMySelectedView.setScaleX(mMyScaleX);
        mMySelectedView.setScaleY(mMyScaleY);
    }

    void unScalePrevView() {
        if (mMySelectedView != null) {
            mMySelectedView.setScaleX(1);
            mMySelectedView.setScaleY(1);
            mMySelectedView = null;
        }
    }


    public void setCustomKeyListener(OnKeyListener listener) {
        mOnKeyListener = listener;
    }

    public void setCustomScrollListener(OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    /**
     * Sets the selection and mCurrentSelectId together, so onKey works from the new position
     * without waiting for a scroll callback.
     */
    public void setCustomSelection(int selectionId) {
        super.setSelection(selectionId);
        this.mCurrentSelectId = selectionId;
    }

    /**
     * Takes effect on the next draw, when scaleCurrentView reapplies the scale.
     */
    public void setMyScaleValues(float sx, float sy) {
        this.mMyScaleX = sx;
        this.mMyScaleY = sy;
    }

    /**
     * The drawable's padding is read once here and used for every later placement. Setting a
     * drawable also turns on the selector and icon drawing in dispatchDraw.
     */
    public void setMySelector(int id) {
        this.mMySelectedDrawable = this.getResources().getDrawable(id);
        this.mMySelectedPaddingRect = new Rect();
        this.mMySelectedDrawable.getPadding(mMySelectedPaddingRect);
    }

    public void setMyVerticalSpacing(int space) {
        mMyVerticalSpacing = space;
    }

    /**
     * invalidate makes the next draw add or drop the icon.
     */
    public void setShowPlayIcon(Boolean show) {
        mShowPlayIcon = show;
        this.invalidate();
    }

    /**
     * The count set here holds only until the next onScroll replaces it.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        mVisibleItemCount = visibleItemCount;
    }
}

/*
 * A ListView that handles its own D-pad and page-key navigation, then passes key and scroll events
 * on to optional outside listeners. Each constructor registers the view as its own key and scroll
 * listener. Callers therefore attach theirs through setCustomKeyListener and
 * setCustomScrollListener; calling setOnKeyListener or setOnScrollListener would replace the
 * internal handling. onScroll keeps the first visible row, the visible count and the selected row
 * up to date, and onKey reads them to decide when to move the selection itself. onFocusChanged and
 * onSizeChanged put the selected row back in place after a focus or size change.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zaltatro.efile.utils.LogsOut;

public class HomeLivingLeftListView extends ListView implements View.OnKeyListener, AbsListView.OnScrollListener {
	private static final String TAG = "HomeLivingLeftListView";
	/**
	 * Refreshed on every onScroll, together with mVisibleItemCount, which setVisibleItemCount can
	 * also set.
	 */
	private int mFirstVisibleItem = 0;
	private int mVisibleItemCount = 0;
	/**
	 * Tracked selected position that the key handling starts from; it is re-read from the view on
	 * each scroll.
	 */
	private int mCurrentSelectId = 0;

	private OnKeyListener mOnKeyListener = null;
	private OnScrollListener mOnScrollListener = null;
	StringBuffer sb = new StringBuffer();

	public HomeLivingLeftListView(Context context) {
		super(context);
		setOnKeyListener(this);
		setOnScrollListener(this);
	}

	public HomeLivingLeftListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnKeyListener(this);
		setOnScrollListener(this);
	}

	public HomeLivingLeftListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOnKeyListener(this);
		setOnScrollListener(this);
	}

	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Read before calling super, so the position from before the focus change is kept.
		int lastSelectItem = getSelectedItemPosition();
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		LogsOut.v(TAG,"onFocusChanged->gainFocus="+gainFocus+";lastSelectItem="+lastSelectItem);
		if(gainFocus){
			// The child index is the position minus the first visible position; if the row is off
			// screen, v is null and the row is placed at the top (offset 0).
			View v = getChildAt(lastSelectItem - getFirstVisiblePosition());
			int top = (v == null ? 0 : v.getTop());
			setSelectionFromTop(lastSelectItem, top);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		LogsOut.v(TAG,"onKey()->keyCode="+keyCode);
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			LogsOut.v(TAG,"onKey() ACTION_DOWN->keyCode="+keyCode);
			switch (keyCode){
			case KeyEvent.KEYCODE_DPAD_DOWN:
				LogsOut.v(TAG,"do you execute KEYCODE_DPAD_DOWN->mCurrentSelectId="+mCurrentSelectId);
				// On the last row a press is always consumed, and it wraps to row 0 only when
				// toFirst was set by an earlier release on that row. Holding the key (repeats with
				// no release) stops at the end; releasing there and pressing again wraps.
				if (mCurrentSelectId >= getCount()-1) {
					if(toFirst) {
						mCurrentSelectId = 0;
						setSelection(0);
						toFirst = false;
					}
					return true;
				} else if(mCurrentSelectId + 1 == mFirstVisibleItem + mVisibleItemCount && mCurrentSelectId < getCount() - 1){
					setSelection(mCurrentSelectId + 1);//添加选中后翻页，否则会选中一半的失去焦点
					return true;
				}
				// Key listeners run before the ListView's own key handling, so this is the
				// position before the list moves it.
				mCurrentSelectId = getSelectedItemPosition();
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				LogsOut.v(TAG,"do you execute KEYCODE_DPAD_UP");
				// On the top visible row (and not row 0), step up one row explicitly.
				if (mCurrentSelectId == mFirstVisibleItem && mCurrentSelectId > 0) {
					setSelection(mCurrentSelectId -1);
					return true;
				}
				mCurrentSelectId = getSelectedItemPosition();
				break;
			case KeyEvent.KEYCODE_PAGE_UP:
				// From row 0 this wraps to the last row; otherwise it goes back one page, clamped
				// at 0, e.g. 4 - 6 = -2 becomes 0.
				if (mCurrentSelectId <= 0) {
					mCurrentSelectId = getCount()-1;
				} else {
					mCurrentSelectId -= mVisibleItemCount;
					if (mCurrentSelectId < 0) {
						mCurrentSelectId = 0;
					}
				}
				LogsOut.v(TAG,"KEYCODE_PAGE_UP===");
				setSelection(mCurrentSelectId);
				((BaseAdapter)getAdapter()).notifyDataSetChanged();
				return true;
			case KeyEvent.KEYCODE_PAGE_DOWN:
				// From the last row this wraps to 0; otherwise it goes forward one page, clamped,
				// e.g. with 20 rows, 16 + 6 = 22 becomes 19.
				if (mCurrentSelectId >= getCount()-1) {
					mCurrentSelectId = 0;
				} else {
					mCurrentSelectId += mVisibleItemCount;
					if (mCurrentSelectId > (getCount()-1)) {
						mCurrentSelectId = getCount()-1;
					}
				}
				LogsOut.v(TAG,"KEYCODE_PAGE_DOWN===");
				setSelection(mCurrentSelectId);
				((BaseAdapter)getAdapter()).notifyDataSetChanged();
				return true;
			default:
				break;
			}
		}else if(event.getAction() == KeyEvent.ACTION_UP){
			// Any release clears the wrap flag; only releasing DPAD_DOWN while on the last row
			// sets it again.
			toFirst = false;
			if(KeyEvent.KEYCODE_DPAD_DOWN == keyCode){
				LogsOut.v(TAG,"do you execute ACTION_UP KEYCODE_DPAD_DOWN->mCurrentSelectId="+mCurrentSelectId);
				if (mCurrentSelectId >= getCount()-1) {
					toFirst = true;
				}
			}
		}

		// Only events not consumed above reach the custom listener, and its return value decides
		// whether the ListView still handles the key.
		if (mOnKeyListener != null) {
			return mOnKeyListener.onKey(v, keyCode, event);
		}
		return false;
	}
	boolean toFirst = false;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;

		// A scroll can move the selection, so the tracked position is re-read here.
		mCurrentSelectId = view.getSelectedItemPosition();
		if (mOnScrollListener != null ) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.d(TAG, "======onSizeChanged() mCurrentSelectId "+mCurrentSelectId + " mVisibleItemCount "+mVisibleItemCount + " h "+h);
		if(mCurrentSelectId != 0 && mVisibleItemCount>0 && h > 0) {
			// Assumes equal row heights: top = (selected % visible) * (h / visible), e.g. 8 % 5 =
			// 3, times 500 / 5 = 100, gives 300.
			int top = mCurrentSelectId % mVisibleItemCount * (h/mVisibleItemCount);
			Log.d(TAG, "======onSizeChanged() "+top);
			setSelectionFromTop(mCurrentSelectId, top);
		}
	}

	/**
	 * 自定义KeyListener
	 *
	 * @param listener
	 */
	public void setCustomKeyListener(OnKeyListener listener) {
		this.mOnKeyListener = listener;
	}

	/**
	 * 自定义ScrollListener
	 *
	 * @param listener
	 */
	public void setCustomScrollListener(OnScrollListener listener) {
		this.mOnScrollListener = listener;
	}

	/**
	 * 自定义Selection
	 *
	 * @param position
	 */
	public void setCustomSelection(int position) {
		super.setSelection(position);
		// Recorded at once so key handling starts from this position without waiting for a scroll
		// callback.
		mCurrentSelectId = position;
	}
	/**
	 * 配置焦点所在可显示Item个数
	 *
	 * @param count
	 */
	public void setVisibleItemCount(int count) {
		// Used as the page step and in the DPAD_DOWN edge check until the next onScroll overwrites
		// it.
		this.mVisibleItemCount = count;
	}
	
}

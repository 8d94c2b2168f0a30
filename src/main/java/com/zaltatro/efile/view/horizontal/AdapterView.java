/*
 * Holds the click and selection listeners for a subclass that owns the adapter and the selected
 * position. The subclass reports selection changes through fireSelected and clicks through
 * performItemClick. Each listener is a single slot: setting one replaces the previous one, and
 * null removes it.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base of the horizontal list: an adapter, a selected position and the item click and selection
 * listeners, like android.widget.AdapterView.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {
    /**
     * Marks no selection; fireSelected turns it into onNothingSelected.
     */
    public static final int INVALID_POSITION = -1;

    private OnItemClickListener mOnItemClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract int getSelectedItemPosition();

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** The adapter's item at position, null outside the list. */
    public Object getItemAtPosition(int position) {
        T adapter = getAdapter();
        // Example: with 3 items, positions 0 to 2 return the adapter's item, while -1 or 3 return
        // null, as does any position when no adapter is set.
        return adapter == null || position < 0 || position >= adapter.getCount() ? null : adapter.getItem(position);
    }

    /** Calls the click listener for the item; false when there is none. */
    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener == null) {
            return false;
        }
        // The click sound plays only when a listener is there to receive the click.
        playSoundEffect(SoundEffectConstants.CLICK);
        mOnItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    /**
     * Package-private, so only views in this package report selection changes.
     */
    void fireSelected(View view, int position) {
        if (mOnItemSelectedListener == null) {
            return;
        }
        if (position == INVALID_POSITION) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            // Any position other than INVALID_POSITION goes to getItemId, so callers must have an
            // adapter set and pass a position it holds.
            mOnItemSelectedListener.onItemSelected(this, view, position, getAdapter().getItemId(position));
        }
    }
}

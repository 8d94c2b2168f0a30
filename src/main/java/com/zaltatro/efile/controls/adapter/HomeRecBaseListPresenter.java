/*
 * Extends the Leanback list row presenter so that one stored item click listener is attached to
 * each row's view holder when the row view is attached to the window, and removed when it is
 * detached. The listener must be stored before rows attach to reach them.
 */
package com.zaltatro.efile.controls.adapter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

public class HomeRecBaseListPresenter extends ListRowPresenter {

    private BaseOnItemViewClickedListener onItemViewClickedListener;

    @Override
    protected void onRowViewAttachedToWindow(RowPresenter.ViewHolder vh) {
        super.onRowViewAttachedToWindow(vh);
        // With no listener stored, attaching leaves the holder's listener untouched.
        if (getOnItemViewClickedListener() != null) {
            vh.setOnItemViewClickedListener(getOnItemViewClickedListener());
        }
    }

    @Override
    protected void onRowViewDetachedFromWindow(RowPresenter.ViewHolder vh) {
        super.onRowViewDetachedFromWindow(vh);
        // The holder's listener is cleared only when a listener is stored. With none stored,
        // detaching leaves the holder as it was.
        if (getOnItemViewClickedListener() != null) {
            vh.setOnItemViewClickedListener(null);
        }
    }



    public void setOnItemViewClickedListener(BaseOnItemViewClickedListener onClickListener) {
        this.onItemViewClickedListener = onClickListener;
    }

    public BaseOnItemViewClickedListener getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }
}

package com.zaltatro.efile.controls.adapter;

import androidx.leanback.widget.r0_2;
import androidx.leanback.widget.w_2;

public class HomeRecBaseListPresenter extends w_2 {

    private androidx.leanback.widget.c_2 onItemViewClickedListener;

    /**
     * Rows are given the listener when they attach and null when they detach. Both steps are
     * skipped while no listener is set.
     */
    @Override
    protected void onRowViewAttachedToWindow(r0_2.b_2 vh) {
        super.onRowViewAttachedToWindow(vh);
        if (getOnItemViewClickedListener() != null) {
            vh.i(getOnItemViewClickedListener());
        }
    }

    @Override
    protected void onRowViewDetachedFromWindow(r0_2.b_2 vh) {
        super.onRowViewDetachedFromWindow(vh);
        if (getOnItemViewClickedListener() != null) {
            vh.i(null);
        }
    }



    public void setOnItemViewClickedListener(androidx.leanback.widget.c_2 onClickListener) {
        this.onItemViewClickedListener = onClickListener;
    }

    public androidx.leanback.widget.c_2 getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }
}

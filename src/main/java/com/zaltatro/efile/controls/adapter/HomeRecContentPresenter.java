/*
 * Presents home content rows using the base class's attach-time click listener handling, on top of
 * the standard list row holder setup.
 */
package com.zaltatro.efile.controls.adapter;

import android.annotation.SuppressLint;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

public class HomeRecContentPresenter extends HomeRecBaseListPresenter {
    private static final String TAG = "TypeSixContentPresenter";

    @SuppressLint("RestrictedApi")
    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        // The standard setup must run before the holder is used as a list row holder.
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) holder;
    }
}

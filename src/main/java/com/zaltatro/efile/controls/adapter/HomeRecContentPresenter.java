package com.zaltatro.efile.controls.adapter;

import android.annotation.SuppressLint;

import androidx.leanback.widget.r0_2;
import androidx.leanback.widget.w_2;

public class HomeRecContentPresenter extends HomeRecBaseListPresenter {
    private static final String TAG = "TypeSixContentPresenter";

    @SuppressLint("RestrictedApi")
    @Override
    protected void initializeRowViewHolder(r0_2.b_2 holder) {
        // Row holders get the same setup as in HomeRecBaseListPresenter, including its attach and
        // detach listener handling.
        super.initializeRowViewHolder(holder);
        w_2.d_2 rowViewHolder = (w_2.d_2) holder;
    }
}

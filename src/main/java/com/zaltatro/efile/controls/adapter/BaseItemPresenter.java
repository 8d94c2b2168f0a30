/*
 * Leanback Presenter that creates no view holder of its own; binding and unbinding only read the
 * stored listener and do nothing with it.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

/**
 * Presenter that only stores a listener of type BaseOnItemViewClickedListener, which callers set and read back.
 */
public class BaseItemPresenter extends Presenter {

    /**
     * Null until setOnItemViewClickedListener is called.
     */
    private BaseOnItemViewClickedListener onItemViewClickedListener;

    public BaseOnItemViewClickedListener getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }

    public void setOnItemViewClickedListener(BaseOnItemViewClickedListener listener) {
        this.onItemViewClickedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // No view holder is created here, so the framework receives null for every row.
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        getOnItemViewClickedListener();
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        getOnItemViewClickedListener();
    }
}

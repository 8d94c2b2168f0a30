package com.zaltatro.efile.controls.adapter;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.c_2;

/**
 * Presenter that only stores a listener of type c_2, which callers set and read back.
 */
public class BaseItemPresenter extends Presenter {

    private c_2 onItemViewClickedListener;

    public c_2 getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }

    public void setOnItemViewClickedListener(c_2 listener) {
        this.onItemViewClickedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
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

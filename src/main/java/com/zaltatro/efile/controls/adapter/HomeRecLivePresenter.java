/*
 * Presents card items in a Leanback row by inflating presenter_card_item through data binding and
 * passing each item to the binding as variable id 105. The binding made in onCreateViewHolder is
 * stored on the holder, so onBindViewHolder reuses it directly instead of looking it up from the
 * view.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.Presenter;

import com.zaltatro.efile.R;

public class HomeRecLivePresenter extends Presenter {
    public static class Holder extends Presenter.ViewHolder {
        ViewDataBinding binding;
        public Holder(View view) {
            super(view);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The cast relies on onCreateViewHolder having produced this holder.
        HomeRecLivePresenter.Holder holder = (HomeRecLivePresenter.Holder) viewHolder;
        // 绑定数据
        holder.binding.setVariable(105, item);
        // 刷新视图
        holder.binding.executePendingBindings();

    }

    /**
     * Nothing is released on unbind. The next bind overwrites the variable.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.presenter_card_item, parent, false);
        HomeRecLivePresenter.Holder holder = new HomeRecLivePresenter.Holder(binding.getRoot());
        // The binding must be stored before the first bind, because onBindViewHolder reads
        // holder.binding.
        holder.setBinding(binding);
        return holder;
    }
}

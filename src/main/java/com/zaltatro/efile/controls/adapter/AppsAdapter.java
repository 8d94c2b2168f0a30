/*
 * Backs a ListView of ApplicationInfo entries with data-bound apps_item rows. Each row's binding
 * receives its item as variable 105, and the row's appsItem view carries the item as its tag.
 * setClickedPosition records a position and requests a redraw; getClickedPosition reads it back.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;
import com.zaltatro.efile.databinding.AppsItemBinding;

import java.util.List;

/**
 * 应用列表中的Adapter
 */
public class AppsAdapter extends BaseAdapter {
    private static final String TAG = "AppsAdapter";
    private List<ApplicationInfo> mList;

    /**
     * -1 means no position has been recorded yet.
     */
    private int clickedPosition = -1;

    int itemLayoutId;
    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public AppsAdapter(List<ApplicationInfo> list, int itemLayoutId, int variableId) {
        this.mList = list;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    public AppsAdapter(List<ApplicationInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        if (mList != null) return mList.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list, the Integer position is returned in place of an item.
        if (mList != null) return mList.get(position);
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppsItemBinding mBind;

        // A recycled row reuses the binding already attached to it, so it is not inflated again.
        if (convertView == null) {
            mBind = (AppsItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.apps_item,
                    parent,
                    false
            );
        } else {
            mBind = (AppsItemBinding) DataBindingUtil.getBinding(convertView);
        }

        ApplicationInfo applicationInfo = (ApplicationInfo) getItem(position);
        // Click handlers can read the ApplicationInfo back from the view without going through the
        // adapter.
        mBind.appsItem.setTag(applicationInfo);
        mBind.setVariable(105, applicationInfo);
        // Applies the binding at once, so a recycled row does not briefly show its previous item.
        mBind.executePendingBindings();
        return mBind.getRoot();
    }

    public void setClickedPosition(int position) {
        this.clickedPosition = position;
        notifyDataSetChanged();
    }

}

/*
 * Backs a list of date strings shown in data-bound match_date_item rows. setSeleted stores an
 * index and redraws, and getView then colours that row's title yellow and every other row's title
 * white.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchDateItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛日期列表Adapter
 */
public class DateListAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument. If that argument is null, getCount
     * reports 0.
     */
    List<String> mList = new ArrayList<>();
    Context mContext;
    /**
     * -1 means no row is highlighted, so every title starts white.
     */
    int mCurSelIndxe = -1;

    public DateListAdapter(Context context, List<String> listData) {
        this.mList = listData;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        if (mList != null) return mList.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mList != null) return mList.get(position);
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchDateItemBinding mBind;
        if (convertView == null) {
            mBind = (MatchDateItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.match_date_item,
                    parent,
                    false
            );
        } else {
            mBind = (MatchDateItemBinding) DataBindingUtil.getBinding(convertView);
        }

        mBind.setDate((String) getItem(position));

        // Both branches set a colour because rows are recycled; without the white branch, a reused
        // row would keep the yellow colour.
        if (mCurSelIndxe == position) {
            mBind.tvTitle.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            mBind.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        return mBind.getRoot();
    }

    public void setSeleted(int position) {
        mCurSelIndxe = position;
        notifyDataSetChanged();
    }
}

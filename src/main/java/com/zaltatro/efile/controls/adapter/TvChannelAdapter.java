/*
 * Lists Live entries as data-bound rows numbered from 1. The row at clickedPosition is marked by
 * setting the playing flag on its Live object as it is drawn, so the mark lives in the data
 * objects themselves. A Live object's flag is brought up to date only when getView renders its row
 * after setClickedPosition.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.TvChannelItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class TvChannelAdapter extends BaseAdapter {

    private static final String TAG="TvChannelAdapter:wqm:lock";
    private List<Live> mList;

    private Category mCategory;
    /**
     * -1 matches no row, so every Live drawn before a position is set gets playing false.
     */
    private int clickedPosition = -1; // 用于记录点击的位置

    public int getClickedPosition() {
        return clickedPosition;
    }

    public TvChannelAdapter(List<Live> list, Category category) {
        mList = list;
        mCategory = category;
    }

    public TvChannelAdapter(List<Live> list) {
        mList = list;
    }

    public List<Live> getValues(){ return mList;}

    @Override
    public int getCount() {
        LogsOut.v(TAG,"getCount()");
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the position itself, but the count is then 0, so getView
        // never casts it.
        return mList!=null?mList.get(position):position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG,"getView()->position="+position);
        TvChannelItemBinding mDataBinding=null;
        if(convertView==null){
            mDataBinding=(TvChannelItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.tv_channel_item,
                    parent,
                    false
            );
        }else {
            mDataBinding= (TvChannelItemBinding) DataBindingUtil.getBinding(convertView);
        }
        Live itemData=(Live) getItem(position);
        LogsOut.v(TAG,"节目绑定："+itemData.toString());
        // Every drawn row writes the flag true or false, so a Live marked earlier is cleared once
        // its row is redrawn.
        if(clickedPosition == position) {
            itemData.setPlaying(true);
        }else {
            itemData.setPlaying(false);
        }
        // The Live entry is bound under id 113, which must exist in the generated binding for the
        // row to show data.
        mDataBinding.
                setVariable(113,itemData);
        mDataBinding.executePendingBindings();

        // Numbering starts at 1: position 0 shows "1." and position 9 shows "10.".
        mDataBinding.channelProgramNum.setText(String.valueOf(position+1)+".");

        return mDataBinding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG,"setClickedPosition()->clickedPosition="+position);
        // The stored index is read by getView during the refresh that follows.
        clickedPosition = position;
            notifyDataSetChanged(); // 刷新列表
    }

}

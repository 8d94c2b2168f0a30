/*
 * Feeds a list of Live entries into an AdapterView, one data-bound row per entry, and marks the
 * entry at one chosen position as playing. setClickedPosition stores that position and asks for a
 * redraw. getView then writes each drawn entry's playing flag by comparing its position with the
 * stored one, so the flag lives on the Live objects themselves and not only in the row views. When
 * the adapter was built with a Category whose index is below zero, each row also shows a 1-based
 * number.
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
import com.zaltatro.efile.databinding.LiveMainChannelItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 主界面--节目页面的adapter
 */
public class LivingMainChannelAdapter extends BaseAdapter {
    private static final String TAG = "LivingMainChannelAdapter:wqm:lock";
    private List<Live> mList;
    private Category mCategory;//传进来的分类
    /**
     * -1 matches no row, so nothing is marked as playing until setClickedPosition is called.
     */
    private int clickedPosition = -1; // 保存被点击的项的位置

    public LivingMainChannelAdapter(List<Live> list) {
        this.mList = list;
    }

    public LivingMainChannelAdapter(List<Live> list, Category category) {
        this.mList = list;
        this.mCategory = category;
    }


    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Live> getValues() {
        return mList;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        LiveMainChannelItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.live_main_channel_item, parent, false);
        } else {
            // Reuses the binding attached to a recycled row, so a convertView handed back here
            // must be a row this adapter inflated.
            binding = (LiveMainChannelItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Live live = (Live) getItem(position);
        LogsOut.v(TAG, "节目绑定：" + live.toString());

        //设置播放高亮
        if (clickedPosition == position) {
            // The flag is rewritten on every draw, so an entry whose row was the clicked one gets
            // false again the next time its row is drawn after another position is clicked.
            live.setPlaying(true);
        } else {
            live.setPlaying(false);
        }
        //显示频道信息
        binding.setVariable(113, live);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous entry.
        binding.executePendingBindings();

        // Numbers appear only for a category with a negative index, for example position 0 shows
        // "1." and position 4 shows "5."; otherwise this adapter leaves that text alone.
        if (mCategory != null && mCategory.getIndexCategory() < 0) {
            binding.channelProgramNum.setText((position + 1) + ".");
        }


        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        // Stored before notifyDataSetChanged so the redraw that follows reads the new position.
        clickedPosition = position;
        // 刷新列表
        notifyDataSetChanged();
    }
}

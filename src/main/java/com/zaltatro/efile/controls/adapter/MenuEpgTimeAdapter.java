/*
 * Lists EpgData entries as data-bound rows and paints the time and title of one clicked row yellow
 * and the rest a white tone. setClickedPosition stores the index and asks for a redraw, and
 * getView compares each position against it before binding the entry. The highlight exists only in
 * the row's text colors, not on the data objects.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MenuEpgTimeAdapter extends BaseAdapter {
    private static final String TAG = "MenuEpgTimeAdapter:wqm:lock";
    private List<EpgData> mList;
    /**
     * -1 matches no position, so every row starts in the white tone.
     */
    private int clickedPosition = -1; // 保存被点击的项的位置

    public MenuEpgTimeAdapter(List<EpgData> list) {
        this.mList = list;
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


    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);

        MenuEpgtimeItemBinding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_epgtime_item, parent, false);
        } else {
            binding = (MenuEpgtimeItemBinding) DataBindingUtil.getBinding(convertView);
        }

        EpgData epgData = (EpgData) getItem(position);

        //设置播放高亮
        if (clickedPosition == position) {
            // Both text views are colored in each branch because a recycled row keeps whatever
            // color it had last; the previously clicked row goes back to mywhite2 on its next
            // draw.
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        //设置数据
        binding.setVariable(49, epgData);
        // Pushes the entry into the views immediately so the row returned below already shows it.
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        // Stored first so that the redraw triggered next picks up the new index.
        clickedPosition = position;
        // 刷新列表，更新项的文字颜色
        notifyDataSetChanged();
    }
}

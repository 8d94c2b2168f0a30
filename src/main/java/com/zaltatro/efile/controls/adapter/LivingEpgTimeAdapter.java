/*
 * Lists EpgData programme entries with live_epgtime_item rows. It colors the time and title of the
 * chosen row myYellow and those of every other row mywhite2. setClickedPosition stores the index
 * and asks for a redraw, and getView compares each position against that index before binding the
 * EpgData as variable id 16. getValues returns the same list the adapter draws from.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingEpgTimeAdapter extends BaseAdapter {
    private static final String TAG = "LivingEpgTimeAdapter:wqm:lock";
    int variableId = 0;
    int itemLayoutId = 0;
    private List<EpgData> mList;

    /**
     * The default -1 matches no row, so nothing is highlighted until a click is recorded.
     */
    private int clickedPosition = -1;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public LivingEpgTimeAdapter( List<EpgData> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<EpgData> getValues() {
        return mList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewDataBinding  binding;
        // Inflates a new row when none is recycled. Otherwise it reuses the binding attached to
        // the recycled view, which must come from live_epgtime_item for the cast to hold.
        if (view == null) {
            binding = (LiveEpgtimeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.live_epgtime_item, viewGroup, false);
        } else {
            binding = (LiveEpgtimeItemBinding) DataBindingUtil.getBinding(view);
        }
        // 绑定数据
        EpgData epgData = (EpgData)getItem(i);
        // Both branches set the colors so a recycled row never keeps the highlight from its
        // previous position. For example, with clickedPosition 3, row 3 is yellow, and a view that
        // was row 3 and is reused for row 7 turns white.
        if(clickedPosition == i){
            ((LiveEpgtimeItemBinding)binding).epgtimeTime.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
            ((LiveEpgtimeItemBinding)binding).epgtimeTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));

        }else {
            ((LiveEpgtimeItemBinding)binding).epgtimeTime.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
            ((LiveEpgtimeItemBinding)binding).epgtimeTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));

        }
        binding.setVariable(16, epgData);
        binding.executePendingBindings();
        return  binding.getRoot();
    }
    /**
     * Takes any int. A value of -1, or an index past the end, removes the highlight once the rows
     * are redrawn.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition="+clickedPosition);

        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}

/*
 * Lists EpgData dates for an AdapterView using live_epgdate_item rows, and highlights one chosen
 * row. setClickedPosition records the index and asks for a redraw. getView colors the date and
 * weekday text myYellow on that row and mywhite2 on every other row, then binds the EpgData as
 * variable id 14. getList returns the list the adapter draws from.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgdateItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingEpgDateAdapter extends BaseAdapter {
    private static final String TAG = "LivingEpgDateAdapter:wqm";
    private Context mContext;
    int variableId;
    int itemLayoutId;
    private List<EpgData> list;
    /**
     * The default -1 matches no position, so every row is drawn in mywhite2 until a click is
     * recorded.
     */
    private int clickedPosition = -1;

    public int getClickedPosition() {
        return clickedPosition;
    }

    /**
     * The context is kept, but getView takes its colors from the parent's context.
     */
    public LivingEpgDateAdapter(Context context, List<EpgData> list) {
        this.list = list;
        this.mContext = context;
    }

    public LivingEpgDateAdapter(List<EpgData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null when no list is set.
        return list == null ? null :list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LiveEpgdateItemBinding  binding;
        // Inflates a new row only when none is recycled, and otherwise reuses the binding already
        // attached to the recycled view.
        if (view == null) {
            binding = (LiveEpgdateItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.live_epgdate_item, viewGroup, false);
        } else {
            binding = (LiveEpgdateItemBinding) DataBindingUtil.getBinding(view);
        }
        // 绑定数据
        EpgData epgData = list.get(i);
        // getView reads the list directly, so it expects a list to be set and i to lie within it.
        // Colors are set in both branches because rows are recycled, and a row reused from the
        // highlighted position would otherwise stay yellow.
        if(clickedPosition == i){
            binding.tvEpgdate.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
            binding.tvEpgWeek.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
        }else {
            binding.tvEpgdate.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
            binding.tvEpgWeek.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(14, epgData);
        binding.executePendingBindings();
        return  binding.getRoot();
    }
    public List<EpgData> getList() {
        return list;
    }
    /**
     * When the view is redrawn, the previously highlighted row goes back to mywhite2.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}

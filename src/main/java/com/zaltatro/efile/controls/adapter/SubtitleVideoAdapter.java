/*
 * Shows SubtitleSearchRequestResultData entries as data-bound rows, one per entry. The row whose
 * index equals clickedPosition gets a blue name and every other row a black one.
 * setClickedPosition changes that index and refreshes the list so the color follows it.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData;
import com.zaltatro.efile.databinding.OnlinesubtitleMoveItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 视频下的字幕列表界面
 */
public class SubtitleVideoAdapter extends BaseAdapter {
    private static final String TAG="SubtitleVideoAdapter:wqm";
    private List<SubtitleSearchRequestResultData> list;
    /**
     * -1 is below every valid position, so no row starts highlighted.
     */
    private int clickedPosition = -1; // 用于记录点击的位置
    private Context mContext;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public SubtitleVideoAdapter(Context context, List<SubtitleSearchRequestResultData> list) {
        this.list = list;
        this.mContext = context;
    }
    int itemLayoutId; //子项ID
    int variableId; //数据实体类变量名

    public SubtitleVideoAdapter(List<SubtitleSearchRequestResultData> list, int itemLayoutId, int variableId){
        this.list = list; this.itemLayoutId = itemLayoutId; this.variableId = variableId;
    }

    public SubtitleVideoAdapter(List<SubtitleSearchRequestResultData> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // With a null list the count is 0 and the list view asks for no rows.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row indexes, so they shift when entries are inserted or removed.
        return position;
    }

    public List<SubtitleSearchRequestResultData> getData(){
        // Hands out the same list the adapter reads, not a copy, so changes need
        // notifyDataSetChanged to show.
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG,"刷新分类界面，position="+position+";点击位置"+clickedPosition+";数据源长度："+(list==null?0:list.size()));
        OnlinesubtitleMoveItemBinding binding = null;
        if(convertView==null){
            binding = (OnlinesubtitleMoveItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.onlinesubtitle_move_item
                    , parent
                    , false);
        }else {
            // Rows inflated earlier keep their binding attached to the root view, so reuse looks
            // it up instead of inflating.
            binding =(OnlinesubtitleMoveItemBinding) DataBindingUtil.getBinding(convertView);
        }
        // 获取当前项对应的数据实体类
        SubtitleSearchRequestResultData category = list.get(position);

        // 设置数据实体至布局
        if(clickedPosition == position) {
            // Each draw sets the color explicitly because a reused row may still hold the color of
            // the entry it showed before.
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myblue));
        }else {
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.black));
        }
        // The id 124 has to agree with a variable of the generated binding, otherwise setVariable
        // returns false and the row shows no data.
        binding.setVariable(124, category);
        // 使数据变更立即执行
        binding.executePendingBindings();
        // 返回根视图
        return binding.getRoot();
    }


    public void setClickedPosition(int position) {
        // Example: moving from -1 to 0 stores 0, and the redraw turns row 0 blue while the rest
        // stay black.
        LogsOut.v(TAG,"设置点击位置："+position); clickedPosition = position;
            notifyDataSetChanged(); // 刷新列表
    }

}

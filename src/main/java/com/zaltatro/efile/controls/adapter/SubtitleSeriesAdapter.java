/*
 * Feeds SubtitleSeriesRequestResultData entries to an AdapterView as data-bound rows. Each row's
 * name is blue when its index equals clickedPosition and black otherwise. setClickedPosition moves
 * that mark and refreshes the list, and getClickedPosition lets the owning screen read it back.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData;
import com.zaltatro.efile.databinding.OnlinesubtitleSeriesItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 节目剧集界面的适配器
 */
public class SubtitleSeriesAdapter extends BaseAdapter {
    private static final String TAG="SubtitleSeriesAdapter:wqm";
    private List<SubtitleSeriesRequestResultData> list;
    /**
     * Positions start at 0, so -1 matches no row and nothing is highlighted until
     * setClickedPosition runs.
     */
    private int clickedPosition = -1; // 用于记录点击的位置
    private Context mContext;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public SubtitleSeriesAdapter(Context context, List<SubtitleSeriesRequestResultData> list) {
        this.list = list;
        this.mContext = context;
    }
    int itemLayoutId; //子项ID
    int variableId; //数据实体类变量名

    public SubtitleSeriesAdapter(List<SubtitleSeriesRequestResultData> list, int itemLayoutId, int variableId){
        this.list = list; this.itemLayoutId = itemLayoutId; this.variableId = variableId;
    }

    public SubtitleSeriesAdapter(List<SubtitleSeriesRequestResultData> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<SubtitleSeriesRequestResultData> getData(){
        // Returns the adapter's own list reference, so edits made through it appear only after
        // notifyDataSetChanged.
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG,"刷新分类界面，position="+position+";点击位置"+clickedPosition+";数据源长度："+(list==null?0:list.size()));
        OnlinesubtitleSeriesItemBinding binding = null;
        if(convertView==null){
            binding = (OnlinesubtitleSeriesItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.onlinesubtitle_series_item
                    , parent
                    , false);
        }else {
            // A recycled row still carries the binding attached when it was first inflated, so
            // that binding is fetched back instead of inflating again.
            binding =(OnlinesubtitleSeriesItemBinding) DataBindingUtil.getBinding(convertView);
        }
        // 获取当前项对应的数据实体类
        SubtitleSeriesRequestResultData category = list.get(position);

        // 设置数据实体至布局
        if(clickedPosition == position) {
            // Both branches set a color because rows are reused; without the else branch, a
            // recycled row that was once marked would stay blue.
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myblue));
        }else {
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.black));
        }
        // setVariable binds nothing and returns false if 124 is not a variable id the generated
        // binding declares.
        binding.setVariable(124, category);
        // 使数据变更立即执行
        binding.executePendingBindings();
        // 返回根视图
        return binding.getRoot();
    }


    public void setClickedPosition(int position) {
        // Example: with row 2 marked, setClickedPosition(5) stores 5, and the refresh draws row 2
        // black and row 5 blue.
        LogsOut.v(TAG,"设置点击位置："+position); clickedPosition = position;
            notifyDataSetChanged(); // 刷新列表
    }

}

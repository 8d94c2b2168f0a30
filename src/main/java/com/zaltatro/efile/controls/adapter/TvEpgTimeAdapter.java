/*
 * Lists EpgData entries as data-bound rows that show a time and a title. Both fields turn yellow
 * for the row at clickedPosition and mywhite2 for the rest. setClickedPosition changes that index
 * and refreshes the list, and each draw recolors the row, including rows reused from earlier
 * positions.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.TvEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class TvEpgTimeAdapter extends BaseAdapter {

    private static final String TAG="TvEpgTimeAdapter:wqm:lock";
    private List<EpgData> mList;

    /**
     * Starts at -1, which no position equals, so no entry is highlighted at first.
     */
    private int clickedPosition = -1; // 用于记录点击的位置

    public int getClickedPosition() {
        return clickedPosition;
    }

    public TvEpgTimeAdapter(List<EpgData> list) {
        mList = list;
    }

    public List<EpgData> getValues(){ return mList;}

    @Override
    public int getCount() {
        LogsOut.v(TAG,"getCount()");
        // A null list reports 0 rows.
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the position itself, but getCount is then 0, so getView
        // never receives it.
        return mList!=null?mList.get(position):position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    int itemLayoutId =0; //子项ID
    int variableId =0; //数据实体类变量名

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TvEpgtimeItemBinding mDataBinding=null;
        if(convertView==null){
            mDataBinding= (TvEpgtimeItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.tv_epgtime_item
                    , parent
                    , false);
        }else {
            // Reused rows still carry their binding, so it is fetched instead of inflated again.
            mDataBinding= (TvEpgtimeItemBinding) DataBindingUtil.getBinding(convertView);
        }
        EpgData itemData=(EpgData) getItem(position);
        // Time and title are recolored together in both branches, so a reused row cannot keep one
        // yellow field.
        if(clickedPosition == position) {
            mDataBinding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            mDataBinding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        }else {
            mDataBinding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            mDataBinding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        mDataBinding.
                setVariable(16,itemData);//这里的16对应数据类中的实体变量，在布局中写什么这里就写什么。
        mDataBinding.executePendingBindings();
        return mDataBinding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG,"setClickedPosition()->clickedPosition="+position);
        clickedPosition = position;
        // Example: setClickedPosition(4) stores 4, and the refresh makes row 4 yellow and every
        // other row mywhite2.
        notifyDataSetChanged(); // 刷新列表
    }

}

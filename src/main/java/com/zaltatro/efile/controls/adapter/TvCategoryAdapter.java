/*
 * Backs a list of Category rows. The row whose index equals clickedPosition shows its name in
 * yellow, and the others use mywhite2. Drawing a row also writes its list index into its Category.
 * setClickedPosition moves the mark and refreshes the list.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.TvCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * tv分类界面的适配器
 */
public class TvCategoryAdapter extends BaseAdapter {
    private static final String TAG="TvCategoryAdapter:wqm";
    private List<Category> list;
    /**
     * -1 matches no position, so no row is yellow until a position is set.
     */
    private int clickedPosition = -1; // 用于记录点击的位置

    public int getClickedPosition() {
        return clickedPosition;
    }

    public TvCategoryAdapter(List<Category> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list gives a count of 0, so getView is not asked for rows.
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

    public List<Category> getList(){
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG,"刷新分类界面，position="+position+";点击位置"+clickedPosition+";数据源长度："+(list==null?0:list.size()));
        TvCategoryItemBinding binding = null;
        if(convertView==null){
            binding = (TvCategoryItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.tv_category_item
                    , parent
                    , false);
        }else {
            // A reused row brings back its attached binding, so no new inflation is needed.
            binding =(TvCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }
        // 获取当前项对应的数据实体类
        Category category = list.get(position);
        // The index is written only when a row is drawn, so a Category's stored index is current
        // only for rows rendered since the list last changed.
        category.setIndexCategory(position);
        // 设置数据实体至布局
        if(clickedPosition == position) {
            // Both colors are set on every draw so that a recycled row never keeps another entry's
            // highlight.
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        }else {
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        // 112 must name a variable in the generated binding, otherwise setVariable returns false
        // and nothing is bound.
        binding.setVariable(112, category);

        // 使数据变更立即执行
        binding.executePendingBindings();
        // 返回根视图
        return binding.getRoot();
    }


    public void setClickedPosition(int position) {
        // Example: with row 1 marked, setClickedPosition(3) stores 3, and the redraw makes row 1
        // mywhite2 and row 3 yellow.
        LogsOut.v(TAG,"设置点击位置："+position); clickedPosition = position;
            notifyDataSetChanged(); // 刷新列表
    }

}

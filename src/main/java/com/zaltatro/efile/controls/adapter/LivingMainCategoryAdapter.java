/*
 * Lists Category entries with live_main_category_item rows and highlights the chosen one. On each
 * draw, getView writes the row position into the category through setIndexCategory, colors the
 * number and name myYellow on the clicked row and mywhite2 elsewhere, and binds the category as
 * variable id 112. setClickedPosition stores the index and asks for a redraw, and getList returns
 * the list the adapter draws from.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingMainCategoryAdapter extends BaseAdapter {
    private static final String TAG = "LivingMainCategoryAdapter:wqm";
    private List<Category> list = null;
    /**
     * The default -1 means no category is highlighted.
     */
    private int clickedPosition = -1;

    public LivingMainCategoryAdapter(List<Category> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public int getClickedPosition() {
        return clickedPosition;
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
        LogsOut.v(TAG, "刷新分类界面，position="+i+";点击位置"+clickedPosition+";数据源长度："+(list == null ? 0 : list.size()));
        ViewDataBinding  binding;
        // Inflates a new row only when there is nothing to recycle, and otherwise reuses the
        // binding stored on the recycled view.
        if (view == null) {
            binding = (LiveMainCategoryItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.live_main_category_item, viewGroup, false);
        } else {
            binding = (LiveMainCategoryItemBinding) DataBindingUtil.getBinding(view);
        }
        // 绑定数据
        Category category = list.get(i);
        // Each draw stamps the category with its current position, so its index reflects the list
        // order at its last draw. For example, after item 0 is removed, the old item 1 reads 0
        // once it is redrawn.
        category.setIndexCategory(i);
        // Colors are set in both branches so a recycled row drops the highlight it had at an
        // earlier position.
        if(clickedPosition == i){
            ((LiveMainCategoryItemBinding)binding).programNum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
            ((LiveMainCategoryItemBinding)binding).programName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
        }else {
            ((LiveMainCategoryItemBinding)binding).programNum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
            ((LiveMainCategoryItemBinding)binding).programName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(112, category);
        binding.executePendingBindings();
        return  binding.getRoot();
    }

    public List<Category> getList() {
        return list;
    }
    /**
     * Redraws the visible rows so the old highlight is cleared and the new one is shown.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}

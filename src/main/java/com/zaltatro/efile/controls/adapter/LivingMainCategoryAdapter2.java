/*
 * Lists Category entries with live_main_category_item2 rows. The clicked row is highlighted in
 * myYellow across three text views, programNum, programName and programNumb, and the other rows
 * are drawn in mywhite2. Each draw also writes the row's position into its category with
 * setIndexCategory before binding it as variable id 112. setClickedPosition stores the index and
 * asks for a redraw, and getList returns the list the adapter draws from.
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
import com.zaltatro.efile.databinding.LiveMainCategoryItem2Binding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingMainCategoryAdapter2 extends BaseAdapter {
    private static final String TAG = "LivingMainCategoryAdapter2:wqm";
    private List<Category> list = null;
    /**
     * The default -1 matches no row, so every row starts in mywhite2.
     */
    private int clickedPosition = -1;

    public LivingMainCategoryAdapter2(List<Category> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called for any position.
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
        // Inflates a new row only when none is recycled. Otherwise it reuses the binding on the
        // recycled view, which must come from live_main_category_item2 for the cast to hold.
        if (view == null) {
            binding = (LiveMainCategoryItem2Binding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.live_main_category_item2, viewGroup, false);
        } else {
            binding = (LiveMainCategoryItem2Binding) DataBindingUtil.getBinding(view);
        }
        // 绑定数据
        Category category = list.get(i);
        // Writes the current position into the category on every draw. For example, the category
        // drawn at row 4 reads index 4 until it is drawn at another row.
        category.setIndexCategory(i);
        // All three text views are recolored in both branches, because a recycled row would
        // otherwise keep yellow text from its previous position.
        if(clickedPosition == i){
            ((LiveMainCategoryItem2Binding)binding).programNum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
            ((LiveMainCategoryItem2Binding)binding).programName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
            ((LiveMainCategoryItem2Binding)binding).programNumb.setTextColor(viewGroup.getContext().getResources().getColor(R.color.myYellow));
        }else {
            ((LiveMainCategoryItem2Binding)binding).programNum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
            ((LiveMainCategoryItem2Binding)binding).programName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
            ((LiveMainCategoryItem2Binding)binding).programNumb.setTextColor(viewGroup.getContext().getResources().getColor(R.color.mywhite2));
        }
        binding.setVariable(112, category);
        binding.executePendingBindings();
        return  binding.getRoot();
    }

    public List<Category> getList() {
        return list;
    }
    /**
     * Any int is stored. An index that matches no row leaves every row white once the rows are
     * redrawn.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}

/*
 * Lists Category entries as data-bound rows and highlights one clicked row in yellow across its
 * three text views. getView also writes each category's position into the category through
 * setIndexCategory, so the index is set when its row is drawn and rewritten on every draw.
 * LivingMainChannelAdapter reads that index and numbers its channel rows only when it is below
 * zero. setClickedPosition stores the highlighted index and triggers a redraw.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.FragmentOklistCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class OklistCategoryAdapter extends BaseAdapter {
    private static final String TAG = "OklistCategoryAdapter:wqm";
    /**
     * -1 matches no row, so no category starts highlighted.
     */
    private int clickedPosition = -1; // 保存被点击的项的位置
    private List<Category> list;

    public OklistCategoryAdapter(List<Category> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns null, where the other adapters here return the position.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Category> getList() {
        return list;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + (list == null ? 0 : list.size()));
        FragmentOklistCategoryItemBinding binding ;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_oklist_category_item, parent, false);
        } else {
            binding = (FragmentOklistCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }

        // Reads the list directly, so getView needs a non-null list; getCount reports 0 for null,
        // so no rows are requested then.
        Category category = list.get(position);
        // The stored index is the row's position in this list, for example the third category gets
        // 2, which ties each data object's index to its current place in the adapter.
        category.setIndexCategory(position);//设置分类真实下标

        //设置选中高亮
        if (clickedPosition == position) {
            // All three text views are recolored in both branches because a recycled row keeps the
            // colors from its previous position.
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programNumb.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programNumb.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        //设置数据
        binding.setVariable(112, category);

        // Binds immediately so the returned row already shows this category.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "设置点击位置：" + position);
        // Stored before the refresh so the redraw reads the new index and moves the yellow to that
        // row.
        clickedPosition = position;
        // 刷新列表，更新项的文字颜色
        notifyDataSetChanged();
    }
}

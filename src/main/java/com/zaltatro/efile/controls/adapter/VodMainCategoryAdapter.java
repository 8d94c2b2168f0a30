/*
 * Supplies Category rows through a data-bound item layout. The row whose index equals
 * clickedPosition shows its number and name in yellow, and the rest use mywhite2. getView also
 * stores each row's list index in its Category. setClickedPosition moves the highlight and
 * triggers a redraw.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.VodMainCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * vod主界面分类adapter
 */
public class VodMainCategoryAdapter extends BaseAdapter {
    private static final String TAG="VodMainCategoryAdapter:wqm";
    private List<Category> list;
    /**
     * -1 equals no position, so the list starts with nothing highlighted.
     */
    private int clickedPosition = -1; // 用于记录点击的位置

    public int getClickedPosition() {
        return clickedPosition;
    }

    public VodMainCategoryAdapter(List<Category> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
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
        // Returns the live backing list, not a copy, so changes made through it need
        // notifyDataSetChanged to appear.
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG,"刷新分类界面，position="+position+";点击位置"+clickedPosition+";数据源长度："+(list==null?0:list.size()));
        VodMainCategoryItemBinding binding = null;
        if(convertView==null){

            binding = (VodMainCategoryItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.vod_main_category_item
                    , parent
                    , false);
        }else {
            // A recycled row's binding is recovered from its root view, so the layout is not
            // inflated again.
            binding =(VodMainCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }
        // 获取当前项对应的数据实体类
        Category category = list.get(position);
        // The index is stored when the row is drawn, so a Category's index reflects its position
        // only after its row has been rendered.
        category.setIndexCategory(position);
        // 设置数据实体至布局
        if(clickedPosition == position) {
            // Number and name are recolored in both branches because rows are reused across
            // positions.
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        }else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        // The binding must declare a variable with id 112, or setVariable returns false and the
        // row stays unbound.
        binding.setVariable(112, category);

        // 使数据变更立即执行
        binding.executePendingBindings();
        // 返回根视图
        return binding.getRoot();
    }


    public void setClickedPosition(int position) {
        // Example: with row 0 marked, setClickedPosition(2) stores 2, and the redraw turns row 0
        // mywhite2 and row 2 yellow.
        LogsOut.v(TAG,"设置点击位置："+position); clickedPosition = position;
            notifyDataSetChanged(); // 刷新列表
    }

}

/*
 * Backs a ListView of Category entries with data-bound home_livelist_category_item rows. Drawing a
 * row also writes that row's position into its Category through setIndexCategory. The row at
 * clickedPosition gets a yellow title and all others mywhite2, and the category is bound as
 * variable 57. setClickedPosition stores a new position and redraws, so the highlight moves.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter {
    private static final String TAG = "HomeCategoryAdapter:wqm";
    private List<Category> list;
    private Context mContext;

    /**
     * -1 means nothing has been clicked, so no row is yellow.
     */
    private int clickedPosition = -1;

    int itemLayoutId;
    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public HomeCategoryAdapter(List<Category> list, int itemLayoutId, int variableId) {
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    public HomeCategoryAdapter(Context context, List<Category> list) {
        this.list = list;
        this.mContext = context;
    }

    public HomeCategoryAdapter( List<Category> list ) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public List<Category> getData(){
        return list;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no list.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";" + "点击位置" + clickedPosition + ";数据源长度：" + ((list == null) ? 0 : list.size()));
        HomeLivelistCategoryItemBinding mBind;
        if (convertView == null) {
            mBind = (HomeLivelistCategoryItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.home_livelist_category_item,
                    parent,
                    false
            );
        } else {
            mBind = (HomeLivelistCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }

        // When the list is null, getCount is 0, so this method is not reached for any row.
        Category category = list.get(position);
        // The stored index is updated only when the row is drawn, so it reflects the row's
        // position at its last draw.
        category.setIndexCategory(position);
        if (clickedPosition == position) {
            // The parent's context is used because mContext is left null by two of the
            // constructors.
            mBind.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            mBind.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        mBind.setVariable(57, category);
        // Applies the binding immediately, so a recycled row shows the new category at once.
        mBind.executePendingBindings();
        return mBind.getRoot();

    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "设置点击位置：" + position);
        this.clickedPosition = position;
        notifyDataSetChanged();
    }
}

/*
 * Fills home_category_item rows with Category titles. When a key listener has been supplied, it is
 * attached to every row as it is bound. The row at selectPostion gets a yellow title and all
 * others white.
 */
package com.zaltatro.efile.controls.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeCategoryHAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    private static final String TAG = "HomeCategoryHAdapter:wqm";
    public HomeCategoryHAdapter(List<Category> data) {
        super(R.layout.home_category_item, data);
    }

    /**
     * Null until setCustomKeyListener is called; while null, rows get no key listener.
     */
    private View.OnKeyListener mOnKeyListener = null;

    public void setCustomKeyListener(View.OnKeyListener mOnKeyListener) {
        this.mOnKeyListener = mOnKeyListener;
    }

    /**
     * -1 means no row is highlighted.
     */
    int selectPostion = -1;
    /**
     * Changes no rows by itself. The new colour appears only when rows are bound again, so callers
     * must trigger a refresh.
     */
    public void setCustomSelect(int select){
        selectPostion = select;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.program_name, item.getTitle());

        if (this.mOnKeyListener != null) {
            helper.itemView.setOnKeyListener(mOnKeyListener);
        }

        LogsOut.v(TAG, "位置："+helper.getLayoutPosition()+";"+helper.getOldPosition()+";"+selectPostion);
        // Both branches set a colour because holders are reused for other items.
        if (selectPostion == helper.getLayoutPosition()) {
            helper.setTextColorRes(R.id.program_name, R.color.yellow);
        }else{
            helper.setTextColorRes(R.id.program_name, R.color.color_white);
        }
    }
}

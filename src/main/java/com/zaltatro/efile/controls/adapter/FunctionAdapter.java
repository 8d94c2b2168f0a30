/*
 * Fills item_function rows from FunctionItem entries: the name goes into the text and the image is
 * loaded from the item's drawable resource id through the application context. Items not marked
 * visible are set to GONE.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {
    public FunctionAdapter(List<FunctionItem> data) {
        super(R.layout.item_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        helper.setText(R.id.fun_name, item.getName());
        helper.setImageDrawable(R.id.fun_img, MyApplication.context().getResources().getDrawable(item.getImgResId()));
        // Hidden items stay in the data, but GONE collapses their row so it takes no space.
        if(item.isVisiable()){
            helper.itemView.setVisibility(View.VISIBLE);
        }else{
            helper.itemView.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a list of Live items as home_my_list_item rows, passing each item to its row's binding as
 * variable id 103. The list is held by reference and handed back by getValues, so changes made
 * through that list show up on the next redraw. setDelStatus stores a flag and asks the view to
 * redraw.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.HomeMyListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeMyAdapter extends BaseAdapter {
    private static final String TAG = "HomeMyAdapter";
    private List<Live> mList;
    /**
     * Set only through setDelStatus, which also triggers a redraw.
     */
    private boolean isDelStatus;

    public HomeMyAdapter(List<Live> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        // A null list yields zero rows, so getView is not called for any position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i): i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public List<Live> getValues() {
        return mList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogsOut.v(TAG, "getView()->position="+i);

        ViewDataBinding  binding;
        // Inflates a fresh row when none is recycled. Otherwise it takes the binding already on
        // the recycled view, whose cast requires that view to come from home_my_list_item.
        if (view == null) {
            binding = (HomeMyListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_my_list_item, viewGroup, false);
        } else {
            binding = (HomeMyListItemBinding) DataBindingUtil.getBinding(view);
        }
        // 绑定数据
        binding.setVariable(103, (Live) getItem(i));

        // 重要！执行挂起的绑定
        binding.executePendingBindings();
        return  binding.getRoot();
    }

    public void setDelStatus(boolean isDelStatus) {
        this.isDelStatus = isDelStatus;
        notifyDataSetChanged();
    }

}

/*
 * Binds Live entries into my_list_item rows and carries a single delete-mode flag that every row
 * reads. setDelStatus changes it and redraws all visible rows at once, and getValues exposes the
 * held list so the caller can edit it and then refresh.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.MyListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MyHisFavAdapter extends BaseAdapter {
    private static final String TAG = "MyHisFavAdapter";
    private List<Live> mList;
    /**
     * False until setDelStatus is called, so rows start in normal mode.
     */
    private boolean isDelStatus;

    public MyHisFavAdapter(List<Live> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Live> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        MyListItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.my_list_item, parent, false);
        } else {
            binding = (MyListItemBinding) DataBindingUtil.getBinding(convertView);
        }
        Live live = (Live) getItem(position);
        //显示频道信息
        binding.setIsDelStatus(isDelStatus);
        binding.setVariable(103, live);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setDelStatus(boolean isDel) {
        this.isDelStatus = isDel;
        // Refresh is needed because the flag is only read inside getView.
        notifyDataSetChanged();
    }
}

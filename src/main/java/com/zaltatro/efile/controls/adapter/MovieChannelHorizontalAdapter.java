/*
 * Mirrors MovieChannelAdapter but inflates the horizontal row layout: Live entries are bound one
 * per row, and one adapter-wide delete-mode flag is written into each row on every draw.
 * setDelStatus changes the flag and redraws, so all visible rows switch together.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.MovieListItemHorizontalBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MovieChannelHorizontalAdapter extends BaseAdapter {
    /**
     * Uses the same tag string as MovieChannelAdapter, so log lines from the two adapters carry
     * the same tag.
     */
    private static final String TAG = "MovieChannelAdapter";
    private List<Live> mList;
    private boolean isDelStatus;

    public MovieChannelHorizontalAdapter(List<Live> list) {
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

    /**
     * Hands out the held list itself; edits made through it show only after notifyDataSetChanged.
     */
    public List<Live> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        MovieListItemHorizontalBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.movie_list_item_horizontal, parent, false);
        } else {
            binding = (MovieListItemHorizontalBinding) DataBindingUtil.getBinding(convertView);
        }
        Live live = (Live) getItem(position);
        // Written on each draw so a recycled row never keeps the mode it had when it was last
        // bound.
        binding.setIsDelStatus(isDelStatus);
        binding.setVariable(103, live);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * One call updates every visible row, since they all read this single flag on redraw.
     */
    public void setDelStatus(boolean isDel) {
        this.isDelStatus = isDel;
        notifyDataSetChanged();
    }
}

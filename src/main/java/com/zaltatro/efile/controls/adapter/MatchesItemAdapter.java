/*
 * Binds MatchesListAllMatches items to data-bound rows, one per item, with setList replacing the
 * contents in place and refreshing the view.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.databinding.MatchMatchesItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MatchesItemAdapter extends BaseAdapter {

    List<MatchesListAllMatches> mList = new ArrayList<>();

    public MatchesItemAdapter(List<MatchesListAllMatches> mList) {
        // Keeps the caller's list object itself; setList later clears and refills this same
        // object.
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchMatchesItemBinding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.match_matches_item, parent, false);
        } else {
            binding = (MatchMatchesItemBinding) DataBindingUtil.getBinding(convertView);
        }

        MatchesListAllMatches matchesListAllMatches = (MatchesListAllMatches) getItem(position);

        // Rows carry no per-position state, so handing the item to the binding is all a recycled
        // row needs.
        binding.setMatches(matchesListAllMatches);

        return binding.getRoot();
    }

    public void setList(List<MatchesListAllMatches> list) {
        // Clears and refills the held list instead of swapping the reference, so any other holder
        // of that list sees the new contents; a null argument leaves the adapter empty. The held
        // list must be non-null for clear to run.
        mList.clear();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();

    }
}

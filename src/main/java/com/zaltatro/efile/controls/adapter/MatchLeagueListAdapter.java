/*
 * Shows MatchesListAllLeague items as data-bound rows and colors the title of one selected row
 * yellow and every other drawn title white. setSeleted records the selected index and triggers a
 * redraw, and getView compares each row's position with it. The Context passed in is used only to
 * look up those two colors.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.match.MatchesListAllLeague;
import com.zaltatro.efile.databinding.MatchLeagueItem2Binding;

import java.util.ArrayList;
import java.util.List;

public class MatchLeagueListAdapter extends BaseAdapter {

    List<MatchesListAllLeague> mList = new ArrayList<>();
    Context mContext;

    /**
     * -1 selects no row, so all titles start white.
     */
    int mCurSelIndxe = -1;

    public MatchLeagueListAdapter(Context mContext, List<MatchesListAllLeague> mList) {
        // Replaces the empty ArrayList from the field initializer with the caller's list object,
        // so later changes to that list show after a data-set change.
        this.mList = mList;
        this.mContext = mContext;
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
        MatchLeagueItem2Binding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.match_league_item2, parent, false);
        } else {
            binding = (MatchLeagueItem2Binding) DataBindingUtil.getBinding(convertView);
        }

        MatchesListAllLeague matchesListAllLeague = (MatchesListAllLeague) getItem(position);


        binding.setLeague(matchesListAllLeague);

        // The color is set in both branches because rows are recycled; a reused row that was
        // yellow would otherwise stay yellow.
        if (mCurSelIndxe == position) {
            binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }


        return binding.getRoot();
    }

    /**
     * Any int is accepted; a value outside 0 to count-1 simply leaves every title white.
     */
    public void setSeleted(int position) {
        mCurSelIndxe = position;

        notifyDataSetChanged();
    }
}

/*
 * Fills a grid of episode cells from MovieDetailEp entries, labelling each cell with getNum. The
 * selected position gets a yellow background and the play icon; every other cell gets blue and no
 * icon. setPlay moves the selection and redraws. Views are recycled through a ViewHolder kept in
 * each view's tag.
 */
package com.zaltatro.efile.controls.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.MovieDetailEp;

import java.util.List;

public class GridViewSynopsisSeriesAdapter extends BaseAdapter {
    private Context mcontext;
    private List<MovieDetailEp> list; 
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so the first episode is highlighted before setPlay is ever called.
     */
    private int selectedPos = 0;

    public GridViewSynopsisSeriesAdapter(Context context,List<MovieDetailEp> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    public int getSelectedPosition(){
        return selectedPos;
    }
    
    public void setPlay(int position){
        selectedPos = position;
        this.notifyDataSetChanged();
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        
        if (convertView == null) { 

            convertView = mInflater.inflate(R.layout.series_item, null);
            
            holder = new ViewHolder();
            holder.item_name = convertView.findViewById(R.id.series_item);
            holder.item_play = convertView.findViewById(R.id.iv_series_item_play);
            
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(holder);
            
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with "" forces a String, so setText takes text, not a resource id,
        // whatever type getNum returns.
        holder.item_name.setText(list.get(position).getNum() + "");
        // Both background and icon are set in each branch because a recycled cell may still show
        // the previous state.
        if (selectedPos == position) {
            holder.item_name.setBackground(mcontext.getDrawable(R.color.myYellow));
            holder.item_play.setVisibility(View.VISIBLE);
        } else {
            holder.item_name.setBackground(mcontext.getDrawable(R.color.myblue));
            holder.item_play.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView item_name;
        ImageView item_play;
    }

}

/*
 * Lists the episodes of a series, showing each episode's number and marking one selected episode
 * with a play icon and yellow text. The selection lives in selectedPos, starting at 0; setPlay
 * changes it and redraws, and getView compares each row's position against it. Row views are
 * recycled with a ViewHolder stored as the view tag.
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

public class PlayTVSeriesPartAdapter extends BaseAdapter {
    private List<MovieDetailEp> list;
    private Context mcontext;
    private int selectedPos = 0;// 初始选中的位置
    private LayoutInflater mInflater;

    /**
     * Child views of one row, kept in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView item_name;
        ImageView item_play;
    }

    public PlayTVSeriesPartAdapter(Context context, List<MovieDetailEp> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        mcontext = context;

    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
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

    /**
     * Returns the index last passed to setPlay, or 0 before any call.
     */
    public int getSelectedPosition() {
        return selectedPos;
    }

    /**
     * Context.getColor(int) exists only from API level 23; the annotation silences lint's check
     * for that call.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.playtv_series_item, null);

            viewHolder = new ViewHolder();
            viewHolder.item_name = (TextView) convertView
                    .findViewById(R.id.series_item);
            viewHolder.item_play = (ImageView) convertView
                    .findViewById(R.id.iv_series_item_play);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Appending "" turns getNum's value into a String for setText. The color is reset to white
        // on every bind before the selection check, because a recycled row may still carry the
        // selected row's yellow.
        viewHolder.item_name.setText(list.get(position).getNum() + "");
        //default item text color is white
        viewHolder.item_name.setTextColor(mcontext.getColor(R.color.white));
        // the selected item shows the play icon and yellow text
        if (selectedPos == position) {
            viewHolder.item_play.setVisibility(View.VISIBLE);
            viewHolder.item_name.setTextColor(mcontext.getColor(R.color.yellow));
        } else {
            // GONE removes the icon from the layout, so a recycled row that was selected does not
            // keep showing it.
            viewHolder.item_play.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * For example setPlay(2) moves the icon and yellow text to the third episode once
     * notifyDataSetChanged redraws the rows.
     */
    public void setPlay(int i){
        this.selectedPos = i;
        notifyDataSetChanged();
    }

}

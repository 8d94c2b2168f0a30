/*
 * Shows strings as rows, with the selected row's text yellow and the rest white. The selection
 * starts at 0; setSelectedPosition moves it and calls notifyDataSetChanged so getView recolors the
 * rows, and getSelectedPosition reads it back.
 */
package com.zaltatro.efile.controls.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class StringAdapter extends BaseAdapter {
    List<String> list;
    private LayoutInflater mInflater;
    private int selectedPos = 0;// 初始选中的位置

    /**
     * Static, so a holder keeps no reference to the adapter; one is stored in each row's tag.
     */
    static class ViewHolder {
        TextView item_name;
    }

    public StringAdapter(Context context, List<String> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }



    @Override
    public int getCount() {
        // A null list shows as an empty list.
        if(list==null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.series_item, null);

            viewHolder = new ViewHolder();
            viewHolder.item_name = (TextView) convertView
                    .findViewById(R.id.series_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem returns the list element, cast back to String for setText.
        viewHolder.item_name.setText((String)getItem(position));
        // selected color is yellow, not selected the color is white
        if (selectedPos == position) {
            viewHolder.item_name.setTextColor(Color.YELLOW);
        } else {
            viewHolder.item_name.setTextColor(Color.WHITE);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * For example setSelectedPosition(1) colors the second row yellow and the first white after
     * the redraw; a position outside the list leaves every row white.
     */
    public void setSelectedPosition(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }


}

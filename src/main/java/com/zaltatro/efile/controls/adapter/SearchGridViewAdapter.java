/*
 * Shows a list of strings, one per grid cell, through a recycled ViewHolder that holds a single
 * TextView. A null list counts as empty.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class SearchGridViewAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> list;

	/**
	 * The raw List is stored as List<String>, so getView expects every element to be a String.
	 */
	public SearchGridViewAdapter(Context context, List list) {
		mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		if (list != null) {
			return list.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// With no list the boxed position itself is returned.
		if(list != null){
			return list.get(position);
		}else {
			return position;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.search_gridview_items, null);
			holder.search_value = (TextView) convertView.findViewById(R.id.search_tv_id);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The bounds check skips setText for a position outside the list, leaving whatever text
		// the cell view already had.
		if(list != null && list.size() > position){
			String value = list.get(position);
			holder.search_value.setText(value);
		}

		return convertView;
	}

	class ViewHolder {
		TextView search_value;
	}

}

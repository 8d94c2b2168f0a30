/*
 * Lists strings, each with an icon that shows a selected drawable on one entry, the one at index,
 * and a default drawable on the rest. index starts at 0. setIndex only stores the new index, so
 * icons change when rows are next drawn, such as after the caller calls notifyDataSetChanged.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class SortAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> list;
	private int index;

	public SortAdapter(Context context, List<String> list) {
		mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Reads the list directly, so the adapter needs a non-null list.
		return list.size();
	}

	public int getIndex() {
		return index;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_layout, null);

			holder = new ViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.ItemTitle);
			holder.icon = (ImageView)convertView.findViewById(R.id.ItemImg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String typedata = list.get(position);
		// toString on a String returns the same text.
		holder.title.setText(typedata.toString());
		// Both branches set a drawable so a recycled row loses the previous row's selected icon.
		if (index == position) {
			holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.set_selected));
		} else {
			holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.set_default));
		}

		return convertView;
	}

	/**
	 * Does not redraw by itself; the new index shows on the next getView.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public class ViewHolder {
		private TextView title;
		public ImageView icon;
	}
}

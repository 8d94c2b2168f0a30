/*
 * Lists subtitle language names through data binding, one row per string from a fixed item layout,
 * with the clicked row's name blue and the others black. clickedPosition holds the clicked row, -1
 * meaning none; setClickedPosition stores it and redraws. A recycled row is bound again through
 * the binding recovered from its view.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.OnlinesubtitleLanguageItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class SubtitleLanguageAdapter extends BaseAdapter {
	private static final String TAG = "SubtitleLanguageAdapter:wqm";

	int itemLayoutId;
	int variableId;

	private List<String> list;

	private Context mContext;
	/**
	 * -1 matches no row, so every name is black until setClickedPosition is called.
	 */
	private int clickedPosition = -1;


	/**
	 * getView takes its context from the parent view, so all three constructors render the rows
	 * alike.
	 */
	public SubtitleLanguageAdapter(Context context, List<String> list) {
		this.list = list;
		mContext = context;
	}

	public int getClickedPosition() {
		return clickedPosition;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list.
		return list == null ? 0 : list.size();
	}

	public List<String> getData() {
		return list;
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Logs each row render with its position, the clicked index and the list size.
		LogsOut.v(TAG, "刷新分类界面，position=" + position+";点击位置"+clickedPosition+";数据源长度："+(list == null ? 0 : list.size()));

		OnlinesubtitleLanguageItemBinding binding;
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

			binding = DataBindingUtil.inflate(layoutInflater, R.layout.onlinesubtitle_language_item, parent, false);
		} else {
			// convertView is a root this method returned earlier, so getBinding finds its binding.
			binding = DataBindingUtil.getBinding(convertView);
		}

		// 设置布局中控件要显示的视图
		String data = list.get(position);

		// Both branches set a color, so a recycled row that was blue turns black.
		if (clickedPosition == position) {
			binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myblue));
		} else {
			binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.black));
		}

		// binding variable id of the item data
		binding.setVariable(124, data);
		// Applies the binding now so the returned view holds this row's text before it is
		// measured.
		binding.executePendingBindings();
		return binding.getRoot();
	}
	public SubtitleLanguageAdapter(List<String> list , int itemLayoutId, int variableId){
		this.list = list;
		this.itemLayoutId = itemLayoutId;
		this.variableId = variableId;
	}

	public SubtitleLanguageAdapter(List<String> list){
		this.list = list;
	}

	/**
	 * For example setClickedPosition(2) colors the third language blue and -1 clears it;
	 * notifyDataSetChanged redraws the rows.
	 */
	public void setClickedPosition(int position) {
		LogsOut.v(TAG, "设置点击位置："+position);
		this.clickedPosition = position;
		notifyDataSetChanged();
	}
}

/*
 * Lists subtitle search results, filling each row through data binding from one fixed item layout
 * and coloring the clicked row's name blue and every other row's name black. The clicked row is
 * held in clickedPosition, where -1 means none; setClickedPosition stores it and redraws. A
 * recycled row is bound again through the binding recovered from its view.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;
import com.zaltatro.efile.databinding.OnlinesubtitleSubtitleItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class SubtitleInfoAdapter extends BaseAdapter {
	private static final String TAG = "SubtitleInfoAdapter:wqm";

	int itemLayoutId;
	int variableId;

	private List<SubtitlesRequestResultData> list;

	private Context mContext;
	/**
	 * -1 matches no position, so no row is blue until setClickedPosition is called.
	 */
	private int clickedPosition = -1;


	/**
	 * getView takes its context from the parent view, so all three constructors render the rows
	 * the same way.
	 */
	public SubtitleInfoAdapter(Context context, List<SubtitlesRequestResultData> list) {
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

	public List<SubtitlesRequestResultData> getData() {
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

		OnlinesubtitleSubtitleItemBinding binding;
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

			binding = DataBindingUtil.inflate(layoutInflater, R.layout.onlinesubtitle_subtitle_item, parent, false);
		} else {
			// convertView is a root this method returned earlier from a data-binding inflate, so
			// getBinding finds its binding.
			binding = DataBindingUtil.getBinding(convertView);
		}

		// 设置布局中控件要显示的视图
		SubtitlesRequestResultData data = list.get(position);

		// Both branches set a color, so a recycled row that was blue turns black.
		if (clickedPosition == position) {
			binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myblue));
		} else {
			binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.black));
		}

		// binding variable id of the item data
		binding.setVariable(124, data);
		// Applies the binding now, so the returned view holds this row's data before the list
		// measures it.
		binding.executePendingBindings();
		return binding.getRoot();
	}
	public  SubtitleInfoAdapter(List<SubtitlesRequestResultData> list ,int itemLayoutId, int variableId){
		this.list = list;
		this.itemLayoutId = itemLayoutId;
		this.variableId = variableId;
	}

	public SubtitleInfoAdapter(List<SubtitlesRequestResultData> list){
		this.list = list;
	}

	/**
	 * For example setClickedPosition(0) colors the first row's name blue and -1 clears it;
	 * notifyDataSetChanged redraws the rows.
	 */
	public void setClickedPosition(int position) {
		LogsOut.v(TAG, "设置点击位置："+position);
		this.clickedPosition = position;
		notifyDataSetChanged();
	}
}

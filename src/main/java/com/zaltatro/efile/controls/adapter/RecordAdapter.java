/*
 * Shows recorded Live items in a list: a thumbnail loaded with Glide from the item's path, a
 * 1-based index, the title, the record size and a formatted update time, with one row marked as
 * currently playing. The marked row is kept in clickedPosition, where -1 means none;
 * setClickedPosition stores it and redraws, and getView then swaps that row's index number for a
 * play icon and colors its texts yellow. Rows reuse a ViewHolder kept in the view tag.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
	private static final String TAG = "RecordAdapter";

	private List<Live> mList;

	private Context mContext;
	/**
	 * -1 matches no row, so nothing is marked until setClickedPosition is called.
	 */
	private int clickedPosition = -1;


	/**
	 * The list's toString is logged here, so this constructor needs a non-null list.
	 */
	public RecordAdapter(Context context, List<Live> list) {
		mContext = context;
		mList = list;
		LogsOut.v(TAG, "My_VideoFile_OK_ListViewAdapter=" + mList.toString());
	}

	public int getClickedPosition() {
		return clickedPosition;
	}

	@Override
	public int getCount() {
		if (mList != null){
			return mList.size();
		}else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// With no list the boxed position itself is returned.
		if(mList != null){
			return mList.get(position);
		}else {
			return position;
		}

	}

	public List<Live> getList() {
		return mList;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogsOut.v(TAG, "getView()->position=" + position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.video_file_list_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.program_img);
			holder.tv_id = (TextView)convertView.findViewById(R.id.program_num);
			holder.tv = (TextView)convertView.findViewById(R.id.program_name);
			holder.now_play_img = (ImageView) convertView.findViewById(R.id.now_play_img);
			holder.tv_info = (TextView)convertView.findViewById(R.id.program_info);
			holder.tv_duration = (TextView) convertView.findViewById(R.id.program_duration);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Live data = (Live)getItem(position);
		data.getPlayingMovieDetailEp();
		LogsOut.v(TAG,"当前节目显示："+data);
		String url = data.getPathFree();
		String prgname = data.getTitle();

		// Evaluated left to right, so the numbers add before the string is joined: position 0
		// shows "1. ".
		holder.tv_id.setText(position + 1 + ". ");
		holder.tv.setText(prgname);
		holder.tv_info.setText(data.getRecordSize());
		// The updated value is divided by 1000 before TimeUtils formats it, for example 90000
		// becomes 90.
		holder.tv_duration.setText(TimeUtils.getMiaoDateToString(data.getUpdated() / 1000));

		if(mContext != null){
			// The placeholder shows while loading and the same image shows if loading fails;
			// RESOURCE stores only the decoded image on disk, not the original data.
			RequestOptions requestOptions = new RequestOptions()
					.placeholder(R.drawable.default_icon_2)
					.error(R.drawable.default_icon_2);
			requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			// Glide ties the request to mContext's lifecycle, and into() cancels an earlier
			// request on the same ImageView, so a recycled row does not show a previous row's
			// thumbnail.
			Glide
					.with(mContext)
					.load(url)
					.apply(requestOptions)
					.into(holder.img);
		}else {
			// Without a context no image is loaded and the default icon is set directly.
			holder.img.setImageResource(R.drawable.default_icon_2);
		}
		// Both branches set color and visibility because recycled rows may carry another row's
		// state. On the marked row the number is hidden with INVISIBLE, keeping its space, and the
		// play icon shows in its place.
		if (clickedPosition == position) {
			holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
			holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
			holder.tv_id.setVisibility(View.INVISIBLE);
			holder.now_play_img.setVisibility(View.VISIBLE);
		} else {
			holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
			holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
			holder.tv_id.setVisibility(View.VISIBLE);
			holder.now_play_img.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
	
	class ViewHolder {
		ImageView img;
		TextView tv_id;
		TextView tv;
		TextView tv_info;
		TextView tv_duration;
		ImageView now_play_img;
	}

	/**
	 * For example setClickedPosition(3) marks the fourth row, and -1 clears the mark.
	 */
	public void setClickedPosition(int position) {
		LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
		this.clickedPosition = position;
		notifyDataSetChanged();
	}

}

/*
 * Fills a list of video files without data binding: each row is inflated by hand, its child views
 * are cached in a ViewHolder kept as the row's tag, and getView writes a 1-based number, name,
 * size and duration and loads a thumbnail from the file path with Glide. One clicked position is
 * tracked; that row shows the now-playing icon in place of its number and yellow text, and
 * setClickedPosition updates the index and redraws. The Context from the constructor serves
 * inflation, the image loads and the color lookups.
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
import com.zaltatro.efile.data.movie.VideoFileBean;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class My_VideoFile_Adapter extends BaseAdapter {

    private static final String TAG = "My_VideoFile_OK_ListViewAdapter";

    private List<VideoFileBean> mList;
    private Context mContext;
    private int clickedPosition = -1; // 保存被点击的项的位置

    public My_VideoFile_Adapter(Context mContext, List<VideoFileBean> list, String mUrlPrefix) {
        this.mContext = mContext;
        this.mList = list;
        // The list must be non-null here, since toString is called on it for this log line.
        LogsOut.v(TAG, "My_VideoFile_OK_ListViewAdapter=" + mList.toString());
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
        return position;
    }

    public List<VideoFileBean> getList() {
        return mList;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        View mView;
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // resolved against the list view.
            mView = LayoutInflater.from(mContext).inflate(R.layout.video_file_list_item, null);
            mViewHolder.img = (ImageView) mView.findViewById(R.id.program_img);
            mViewHolder.tv_id = (TextView) mView.findViewById(R.id.program_num);
            mViewHolder.tv = (TextView) mView.findViewById(R.id.program_name);
            mViewHolder.now_play_img = (ImageView) mView.findViewById(R.id.now_play_img);

            mViewHolder.tv_info = (TextView) mView.findViewById(R.id.program_info);
            mViewHolder.tv_duration = (TextView) mView.findViewById(R.id.program_duration);


            // The holder rides on the row as its tag, which is how the else branch gets the child
            // views back without another findViewById pass.
            mView.setTag(mViewHolder);

        } else {
            mView = convertView;
            // A recycled convertView must be one built in the branch above, or this tag cast
            // fails.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        VideoFileBean videoFileBean = (VideoFileBean) getItem(position);
        LogsOut.v(TAG, "当前节目显示：" + videoFileBean.toString());
        //视频文件路径
        String videoPath = videoFileBean.getPath();
        String displayName = videoFileBean.get_display_name();//显示名称

        // Numbers are 1-based: position 0 shows "1. " and position 9 shows "10. ".
        mViewHolder.tv_id.setText((position + 1) + ". ");
        mViewHolder.tv.setText(displayName);

        mViewHolder.tv_info.setText(videoFileBean.get_size());
        mViewHolder.tv_duration.setText(videoFileBean.getDuration());

        // Glide loads the thumbnail from the video path; the default icon shows while loading and
        // again if the load fails, and RESOURCE caches the decoded result on disk rather than the
        // source data.
        if (mContext != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext)
                    .load(videoPath)
                    .apply(options)
                    .into(mViewHolder.img);
        } else {
            // Without a Context Glide cannot be started, so the default icon is set directly.
            mViewHolder.img.setImageResource(R.drawable.default_icon_2);
        }

        //设置播放高亮
        if (clickedPosition == position) {
            mViewHolder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            mViewHolder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            // INVISIBLE, unlike GONE, keeps the number's space in the layout while the play icon
            // is shown.
            mViewHolder.tv_id.setVisibility(View.INVISIBLE);
            mViewHolder.now_play_img.setVisibility(View.VISIBLE);
        } else {
            // Every property the highlight changes is reset here, since a recycled row may have
            // been the highlighted one.
            mViewHolder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            mViewHolder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            mViewHolder.tv_id.setVisibility(View.VISIBLE);
            mViewHolder.now_play_img.setVisibility(View.INVISIBLE);
        }

        return mView;
    }

    public void setClickedPosition(int position) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + position);
        clickedPosition = position;
        // 刷新列表，更新项的文字颜色等
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on each
     * draw.
     */
    class ViewHolder {
        ImageView img;
        TextView tv_id;

        TextView tv;

        ImageView now_play_img;

        TextView tv_info;

        TextView tv_duration;
    }
}

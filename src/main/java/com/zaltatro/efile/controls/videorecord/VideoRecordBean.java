/*
 * Holds one entry of a viewing history for a multi-type list adapter; getItemType returns the type
 * fixed at construction, such as MOVIE, SERIES or FOOTER_VIEW. Movie and series entries have their
 * own constructors: the movie one fills the stream id and channel URL, the series one fills the
 * series id and episode. The fields of the other kind are left null or 0. The constructor docs
 * name lastPlayTimestamp as the sort key, and setters let an entry be updated in place.
 */
package com.zaltatro.efile.controls.videorecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * 影片记录
 */
public class VideoRecordBean implements MultiItemEntity {

    /**
     * Item type for a footer row; 999 keeps it apart from the content types 1 and 2.
     */
    public final static int FOOTER_VIEW = 999;
    /**
     *  点播/回看
     */
    public final static int MOVIE = 2;
    public final static int SERIES = 1;
    /**
     * Set only by constructors and with no setter, so an entry's type cannot change after it is
     * built.
     */
    private int itemType;
    private String name;
    private String icon;
    private String movie_stream_id;
    private String movie_channel_url;
    private String series_id;
    private Date lastPlayTimestamp;
    private int lastPlayProgress;
    private int lastPlayEpisode;

    /**
     * Private so that every entry must be built with an item type.
     */
    private VideoRecordBean(){
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     *
     * @param itemType item类型    电影 / 电视剧
     */
    public VideoRecordBean(int itemType) {
        // Only the type is set; all strings and the timestamp stay null and the ints stay 0.
        this.itemType = itemType;
    }

    /**
     * 点播/回看
     * @param itemType item类型
     * @param name      名称
     * @param icon      图片地址
     * @param movie_stream_id   电影id
     * @param movie_channel_url 电影url
     * @param lastPlayProgress  上次播放进度
     * @param lastPlayTimestamp 上次播放时间，用来排序
     */
    public VideoRecordBean(int itemType, String name, String icon, String movie_stream_id, String movie_channel_url,
                           int lastPlayProgress, Date lastPlayTimestamp) {
        // For a movie entry, series_id stays null and lastPlayEpisode stays 0.
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.movie_stream_id = movie_stream_id;
        this.movie_channel_url = movie_channel_url;
        this.lastPlayProgress = lastPlayProgress;
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    /**
     * 电视剧
     * @param itemType item类型
     * @param name      名称
     * @param icon      图片地址
     * @param series_id 电视剧id
     * @param lastPlayEpisode   上次播放第几集
     * @param lastPlayProgress  上次播放进度
     * @param lastPlayTimestamp 上次播放时间，用来排序
     */
    public VideoRecordBean(int itemType, String name, String icon, String series_id,
                           int lastPlayEpisode,int lastPlayProgress,
                           Date lastPlayTimestamp) {
        // This overload differs from the movie one by an int episode in the fifth position instead
        // of a String URL; movie_stream_id and movie_channel_url stay null.
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.series_id = series_id;
        this.lastPlayEpisode = lastPlayEpisode;
        this.lastPlayProgress = lastPlayProgress;
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMovie_stream_id() {
        return movie_stream_id;
    }

    public String getMovie_channel_url() {
        return movie_channel_url;
    }

    public Date getLastPlayTimestamp() {
        return lastPlayTimestamp;
    }

    public int getLastPlayProgress() {
        return lastPlayProgress;
    }

    public String getSeries_id() {
        return series_id;
    }

    public int getLastPlayEpisode() {
        return lastPlayEpisode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMovie_stream_id(String movie_stream_id) {
        this.movie_stream_id = movie_stream_id;
    }

    public void setMovie_channel_url(String movie_channel_url) {
        this.movie_channel_url = movie_channel_url;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setLastPlayTimestamp(Date lastPlayTimestamp) {
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public void setLastPlayProgress(int lastPlayProgress) {
        this.lastPlayProgress = lastPlayProgress;
    }

    public void setLastPlayEpisode(int lastPlayEpisode) {
        this.lastPlayEpisode = lastPlayEpisode;
    }

    @Override
    public String toString() {
        // The labels stream_id and channel_url drop the movie_ prefix, and numeric and date values
        // are wrapped in quotes like the strings.
        return "VideoRecordBean{" +
                "itemType=" + itemType +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", stream_id='" + movie_stream_id + '\'' +
                ", channel_url='" + movie_channel_url + '\'' +
                ", series_id='" + series_id + '\'' +
                ", lastPlayTimestamp='" + lastPlayTimestamp + '\'' +
                ", lastPlayProgress='" + lastPlayProgress + '\'' +
                ", lastPlayEpisode='" + lastPlayEpisode + '\'' +
                '}';
    }
}

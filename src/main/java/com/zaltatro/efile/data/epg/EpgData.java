/*
 * Holds one programme of a channel guide and builds its display texts on demand, so the day,
 * start, end and weekday strings always follow the current start and stop values. The setters for
 * the subscription flag and playback progress raise property changes for bound views. For
 * parcelling, the whole object travels as one JSON string: writeToParcel writes it and CREATOR
 * reads it back with Gson, so every serialised field, local ones included, survives the trip.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One EPG programme (Gson model, observable by the bindings, Parcelable for the reminder intent).
 * start/stop are epoch seconds; the time_* texts (day, start/end time, weekday) are made from them in local time.
 */
public class EpgData extends BaseObservable implements Parcelable {
    private String liveId;
    private String title;
    private String desc;
    private int start;
    private int stop;
    private boolean isSub;
    private boolean isPlaying;
    private long currPlaybackProgress;
    private long maxPlaybackProgress;

    public String getLiveId() { return liveId; }
    public void setLiveId(String liveId) { this.liveId = liveId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public int getStart() { return start; }
    public void setStart(int start) { this.start = start; }
    public int getStop() { return stop; }
    public void setStop(int stop) { this.stop = stop; }
    public String getTime_date() { return format("yyyy-MM-dd", start); }
    public String getTime_start() { return format("HH:mm", start); }
    public String getTime_end() { return format("HH:mm", stop); }
    public String getTime_week() { return format("EEEE", start); }

    private static String format(String pattern, int epochSeconds) {
        // The 1000L literal makes the multiplication long; with int arithmetic, a start of
        // 1,700,000,000 seconds times 1000 would overflow past 2,147,483,647. A new
        // SimpleDateFormat on each call means no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(epochSeconds * 1000L));
    }
    public boolean getIsSub() { return isSub; }
    public void setIsSub(boolean isSub) { this.isSub = isSub; notifyPropertyChanged(83); }
    public void setIsPlaying(boolean isPlaying) { this.isPlaying = isPlaying; }
    public long getCurrPlaybackProgress() { return currPlaybackProgress; }
    public void setCurrPlaybackProgress(long p) { this.currPlaybackProgress = p; notifyPropertyChanged(28); }
    public long getMaxPlaybackProgress() { return maxPlaybackProgress; }
    public void setMaxPlaybackProgress(long p) { this.maxPlaybackProgress = p; notifyPropertyChanged(101); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    /**
     * Android rebuilds the object through this static CREATOR, which must read exactly the one
     * string that writeToParcel wrote.
     */
    public static final Creator<EpgData> CREATOR = new Creator<EpgData>() {
        @Override
        public EpgData createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), EpgData.class); }

        @Override
        public EpgData[] newArray(int size) { return new EpgData[size]; }
    };
}

/*
 * Describes one playable file of a movie or series and tracks playback state for the view bound to
 * it. Link, address and format have getters only, so their values come from JSON. The progress
 * setters raise property changes so a progress bar follows playback, while setIsPlaying changes
 * its flag without notifying.
 */
package com.zaltatro.efile.data.live;

import androidx.databinding.BaseObservable;

import java.util.Objects;

/**
 * One episode (or the single file) of a movie or series (Gson model, observable by the bindings).
 */
public class MovieDetailEp extends BaseObservable {
    private String id;
    private String vodId;
    private String type;
    private String format;
    private String link;
    private String addr;
    private int num;
    private int min;
    private boolean isPlaying;
    private long currPlaybackProgress;
    private long maxPlaybackProgress;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setVodId(String vodId) { this.vodId = vodId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFormat() { return format; }
    public String getLink() { return link; }
    public String getAddr() { return addr; }
    public int getNum() { return num; }
    public void setMin(int min) { this.min = min; }
    public boolean getIsPlaying() { return isPlaying; }
    public void setIsPlaying(boolean isPlaying) { this.isPlaying = isPlaying; }
    public long getCurrPlaybackProgress() { return currPlaybackProgress; }
    public void setCurrPlaybackProgress(long p) { this.currPlaybackProgress = p; notifyPropertyChanged(28); }
    public long getMaxPlaybackProgress() { return maxPlaybackProgress; }
    public void setMaxPlaybackProgress(long p) { this.maxPlaybackProgress = p; notifyPropertyChanged(101); }

    @Override
    public boolean equals(Object o) {
        // Equality uses id alone, so an episode from a new reply matches the one already marked as
        // playing; null ids are equal to each other and hash to 0.
        return this == o || (o instanceof MovieDetailEp && Objects.equals(id, ((MovieDetailEp) o).id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

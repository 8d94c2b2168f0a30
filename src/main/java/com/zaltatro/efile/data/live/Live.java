/*
 * Models any playable entry the app lists, with its fields in two groups: the upper block is
 * filled by Gson from server JSON, while the block after the local-state comment holds flags,
 * recording details and guide data that the app sets at runtime. Bound views observe it through
 * BaseObservable; only six setters raise a property change, and isSameDay works on the guide
 * stored with setEpgInfo. Equality and hashing use id only, so copies from different replies count
 * as the same entry.
 */
package com.zaltatro.efile.data.live;

import androidx.databinding.BaseObservable;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A live channel, movie, series, recording or recommended item (Gson model, observable by the bindings).
 */
public class Live extends BaseObservable {
    /**
     * Gson maps JSON keys to these fields by name, so a renamed field no longer receives its key.
     */
    private String id;
    private String title;
    private String icon;
    private String background;
    private String type;
    private int level;
    private boolean back;
    private boolean epg;
    private String pathFree;
    private String param;
    private String proxy;
    private String source;
    private List<Stream> stream;
    private String urlPlay;
    private String actor;
    private String alias;
    private String country;
    private String des;
    private String director;
    private String genre;
    private String language;
    private String release;
    private String score;
    private String subtitle;
    private String totalEp;
    private long updated;
    private List<MovieDetailEp> epMap;

    // local state, not from the server
    private String cateid;
    private int indexNative;
    private boolean isAdult;
    private boolean isFav;
    private boolean isLocked;
    private boolean isHidden;
    private boolean isEpgDowning;
    private boolean playing;
    private long recordtime;
    private int recordnum;
    private String recordSize;
    private long timeStampLastPlay;
    private String titleRec;
    private String aliasRec;
    /**
     * Starts at -1 rather than 0. The class has a no-argument constructor, so Gson runs this
     * initializer, and the value stays -1 when the JSON has no such key.
     */
    private int iconNative = -1;
    private EpgInfo epgInfo;
    private List<EpgData> epgList;
    private EpgData playingEpgData;
    private MovieDetailEp playingMovieDetailEp;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public boolean getBack() { return back; }
    public boolean isEpg() { return epg; }
    public String getPathFree() { return pathFree; }
    public void setPathFree(String pathFree) { this.pathFree = pathFree; }
    public String getParam() { return param; }
    public void setParam(String param) { this.param = param; }
    public String getProxy() { return proxy; }
    public void setProxy(String proxy) { this.proxy = proxy; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public List<Stream> getStream() { return stream; }
    public String getUrlPlay() { return urlPlay; }
    public String getActor() { return actor; }
    public void setActor(String actor) { this.actor = actor; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getRelease() { return release; }
    public void setRelease(String release) { this.release = release; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getTotalEp() { return totalEp; }
    public void setTotalEp(String totalEp) { this.totalEp = totalEp; }
    public long getUpdated() { return updated; }
    public void setUpdated(long updated) { this.updated = updated; }
    public List<MovieDetailEp> getEpMap() { return epMap; }
    public void setEpMap(List<MovieDetailEp> epMap) { this.epMap = epMap; }

    public String getCateid() { return cateid; }
    public void setCateid(String cateid) { this.cateid = cateid; }
    public int getIndexNative() { return indexNative; }
    public void setIndexNative(int indexNative) { this.indexNative = indexNative; }
    public boolean getIsAdult() { return isAdult; }
    public void setIsAdult(boolean isAdult) { this.isAdult = isAdult; }
    public boolean getIsFav() { return isFav; }
    /**
     * This setter raises a property change, so a bound view redraws with the new value at once;
     * setters that do not notify, such as setIsHidden, change the field without telling bound
     * views.
     */
    public void setIsFav(boolean isFav) { this.isFav = isFav; notifyPropertyChanged(62); }
    public boolean getIsLocked() { return isLocked; }
    public void setIsLocked(boolean isLocked) { this.isLocked = isLocked; notifyPropertyChanged(65); }
    public boolean getIsHidden() { return isHidden; }
    public void setIsHidden(boolean isHidden) { this.isHidden = isHidden; }
    public boolean getIsEpgDowning() { return isEpgDowning; }
    public void setIsEpgDowning(boolean isEpgDowning) { this.isEpgDowning = isEpgDowning; }
    public boolean isPlaying() { return playing; }
    public void setPlaying(boolean playing) { this.playing = playing; }
    public long getRecordtime() { return recordtime; }
    public void setRecordtime(long recordtime) { this.recordtime = recordtime; }
    public int getRecordnum() { return recordnum; }
    public void setRecordnum(int recordnum) { this.recordnum = recordnum; }
    public String getRecordSize() { return recordSize; }
    public void setRecordSize(String recordSize) { this.recordSize = recordSize; }
    public long getTimeStampLastPlay() { return timeStampLastPlay; }
    public void setTimeStampLastPlay(long timeStampLastPlay) { this.timeStampLastPlay = timeStampLastPlay; }
    public String getTitleRec() { return titleRec; }
    public void setTitleRec(String titleRec) { this.titleRec = titleRec; }
    public void setAliasRec(String aliasRec) { this.aliasRec = aliasRec; }
    public int getIconNative() { return iconNative; }
    public void setIconNative(int iconNative) { this.iconNative = iconNative; }
    public EpgInfo getEpgInfo() { return epgInfo; }
    /**
     * Replacing the guide here also changes what isSameDay reports, since that method reads
     * epgInfo directly.
     */
    public void setEpgInfo(EpgInfo epgInfo) { this.epgInfo = epgInfo; notifyPropertyChanged(47); }
    public List<EpgData> getEpgList() { return epgList; }
    public void setEpgList(List<EpgData> epgList) { this.epgList = epgList; notifyPropertyChanged(48); }
    public EpgData getPlayingEpgData() { return playingEpgData; }
    public void setPlayingEpgData(EpgData playingEpgData) { this.playingEpgData = playingEpgData; notifyPropertyChanged(114); }
    public MovieDetailEp getPlayingMovieDetailEp() { return playingMovieDetailEp; }
    public void setPlayingMovieDetailEp(MovieDetailEp ep) { this.playingMovieDetailEp = ep; notifyPropertyChanged(115); }

    /** True when the cached EPG has a programme on the local day of the given time (epoch seconds). */
    public boolean isSameDay(int epochSeconds) {
        // With no guide, or a guide whose list is null, the answer is false; an empty list also
        // ends in false, because the loop runs zero times.
        if (epgInfo == null || epgInfo.getData() == null) return false;
        // The target day is computed once and then compared with each programme's start, so the
        // method builds one Calendar per programme plus one more.
        int day = dayOf(epochSeconds);
        for (EpgData e : epgInfo.getData()) {
            // Returns at the first programme on that day; the order of the list does not matter,
            // since any match is enough.
            if (dayOf(e.getStart()) == day) return true;
        }
        return false;
    }

    /**
     * The parameter is long, so an int argument is widened before the multiplication, and seconds
     * near 2,000,000,000 do not overflow when scaled to milliseconds.
     */
    private static int dayOf(long epochSeconds) {
        // Calendar.getInstance uses the device's default time zone, so the same instant can fall
        // on different days on devices set to different zones.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(epochSeconds * 1000);
        // Packs year and day into one int: day 45 of year Y gives Y*1000+45. Day of year never
        // exceeds 366, so two days in the same year never collide, and days in different years
        // differ in the thousands part.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean equals(Object o) {
        // Two entries with null ids compare equal, and hashCode gives both 0, so equals and
        // hashCode stay consistent.
        return this == o || (o instanceof Live && Objects.equals(id, ((Live) o).id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

package com.zaltatro.efile.controls.update;

import androidx.databinding.BaseObservable;

/**
 * Reply of the update check (Gson model): new APK version code and md5, free-list URL and its zip password (version),
 * VOD sources, support contacts. updateSize* are the local download progress, observed by the update dialog.
 */
public class UpdateInfo extends BaseObservable {
    private String newota;
    private String md5;
    private String url;
    private String description;
    private String playurl;
    private String version;
    private String showqrweb;
    private String qrurl;
    private String url_movie;
    private String url_movie_bms;
    private String url_series_bms;
    private String support_whatsapp;
    private String support_site;
    private String support_email;
    private String updateSizePer;
    private long updateSizeCurr;
    private long updateSizeMax;

    public String getNewota() { return newota; }
    public String getMd5() { return md5; }
    /** Address of the new APK (HttpPostUpdate). */
    public String getUrl() { return url; }
    public String getDescription() { return description; }
    public String getPlayurl() { return playurl; }
    public String getVersion() { return version; }
    public String getShowqrweb() { return showqrweb; }
    public String getQrurl() { return qrurl; }
    public String getUrl_movie() { return url_movie; }
    public String getUrl_movie_bms() { return url_movie_bms; }
    public String getUrl_series_bms() { return url_series_bms; }
    public String getSupport_whatsapp() { return support_whatsapp; }
    public String getSupport_site() { return support_site; }
    public String getSupport_email() { return support_email; }
    public String getUpdateSizePer() { return updateSizePer; }
    public void setUpdateSizePer(String updateSizePer) { this.updateSizePer = updateSizePer; notifyPropertyChanged(0); }
    public long getUpdateSizeCurr() { return updateSizeCurr; }
    public void setUpdateSizeCurr(long updateSizeCurr) { this.updateSizeCurr = updateSizeCurr; notifyPropertyChanged(0); }
    public long getUpdateSizeMax() { return updateSizeMax; }
    public void setUpdateSizeMax(long updateSizeMax) { this.updateSizeMax = updateSizeMax; notifyPropertyChanged(0); }
}

package com.zaltatro.efile.data.onlinesubtitle;

/**
 * One downloadable subtitle: title, language and download count.
 */
public class SubtitlesRequestResultData {
    private String title;
    private String language;
    private int download_num;

    public String getTitle() { return title; }
    public String getLanguage() { return language; }
    public int getDownload_num() { return download_num; }
}

package com.zaltatro.efile.data.onlinesubtitle;

/**
 * One entry of an online subtitle search: its title.
 */
public class SubtitleSeriesRequestResultData {
    private String title;

    public String getTitle() { return title; }
}

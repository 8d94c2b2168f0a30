package com.zaltatro.efile.data.onlinesubtitle;

/**
 * Online subtitle service reply, kept by SeparateS1Product (no member is read).
 */
public class SubtitleSeriesRequestResult {
}

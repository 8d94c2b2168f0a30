package com.zaltatro.efile.data.epg;

import java.util.List;

/**
 * The EPG of one channel: its programmes in time order.
 */
public class EpgInfo {
    private String liveId;
    private List<EpgData> data;

    public String getLiveId() { return liveId; }
    public List<EpgData> getData() { return data; }
}

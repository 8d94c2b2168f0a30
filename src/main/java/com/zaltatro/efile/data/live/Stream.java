package com.zaltatro.efile.data.live;

/**
 * One stream of a live channel.
 */
public class Stream {
    private int bitrate;

    public int getBitrate() { return bitrate; }
}

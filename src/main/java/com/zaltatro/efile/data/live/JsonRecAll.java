package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * Reply of /api/v1/common/recommend; recList holds the items made from content (Live or Category).
 */
public class JsonRecAll {
    private String id;
    private int type;
    private String background;
    private List<Rec> content;
    private List<Object> recList;

    public String getId() { return id; }
    public int getType() { return type; }
    public String getBackground() { return background; }
    public List<Rec> getContent() { return content; }
    public List<Object> getRecList() { return recList; }
    public void setRecList(List<Object> recList) { this.recList = recList; }
}

package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * Reply of /api/v1/live/all: the categories and the lives of each.
 */
public class JsonLiveAll {
    private List<Category> category;
    private List<Categorys> list;

    public List<Category> getCategory() { return category; }
    public void setCategory(List<Category> category) { this.category = category; }
    public List<Categorys> getList() { return list; }
    public void setList(List<Categorys> list) { this.list = list; }
}

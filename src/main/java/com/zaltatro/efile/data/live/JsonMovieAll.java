package com.zaltatro.efile.data.live;

import java.util.List;
import java.util.Map;

/**
 * Movie or series catalogue: the categories and their items keyed by category id; allList is filled locally.
 */
public class JsonMovieAll {
    private List<Category> category;
    private Map<String, Categorys> list;
    private List<Categorys> allList;

    public List<Category> getCategory() { return category; }
    public void setCategory(List<Category> category) { this.category = category; }
    public Map<String, Categorys> getList() { return list; }
    public List<Categorys> getAllList() { return allList; }
    public void setAllList(List<Categorys> allList) { this.allList = allList; }
}

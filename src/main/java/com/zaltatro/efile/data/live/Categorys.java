/*
 * Carries the item list of one category; id and version come from the server, while cid and ctitle
 * are set by the app. Equality and hashing use id only, so a refreshed copy with the same id
 * replaces the old one in a set or map.
 */
package com.zaltatro.efile.data.live;

import java.util.List;
import java.util.Objects;

/**
 * The items of one category (Gson model): id and version from the server, cid/ctitle set locally.
 */
public class Categorys {
    private String id;
    private long version;
    private List<Live> list;
    private String cid;
    private String ctitle;

    public String getId() { return id; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public List<Live> getList() { return list; }
    public void setList(List<Live> list) { this.list = list; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCtitle() { return ctitle; }
    public void setCtitle(String ctitle) { this.ctitle = ctitle; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Categorys && Objects.equals(id, ((Categorys) o).id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

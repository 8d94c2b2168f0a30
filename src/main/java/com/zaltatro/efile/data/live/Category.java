/*
 * Describes one group of lives, movies or series as parsed from the server, plus four fields the
 * app fills itself for ordering and counting. Gson fills fields by name, so renaming a field
 * changes which JSON key it reads. Identity rests on id alone: equals and hashCode both use only
 * id, so two objects with the same id match in sets and maps even if their titles or versions
 * differ.
 */
package com.zaltatro.efile.data.live;

import java.util.Objects;

/**
 * A category (group) of lives, movies or series (Gson model). typeCate, index, indexCategory and num are local.
 */
public class Category {
    private String id;
    private String title;
    private String alias;
    private String icon;
    private String background;
    private int level;
    private int type;
    private boolean parent;
    private long version;
    private int typeCate;
    private int index;
    private int indexCategory;
    private int num;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isParent() { return parent; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public int getTypeCate() { return typeCate; }
    public void setTypeCate(int typeCate) { this.typeCate = typeCate; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getIndexCategory() { return indexCategory; }
    public void setIndexCategory(int indexCategory) { this.indexCategory = indexCategory; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null ids as equal, so every Category without an id equals
        // every other one; hashCode then yields 0 for all of them, which keeps the two methods
        // consistent.
        return this == o || (o instanceof Category && Objects.equals(id, ((Category) o).id));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

/*
 * Read-only item of a recommendation reply: it has getters and no setters, so its values come only
 * from deserialized JSON, and nothing here checks that type is one of the listed codes.
 */
package com.zaltatro.efile.data.live;

/**
 * One recommended item: type 1 live, 2 movie, 3 series, 4/5/6 a live/movie/series category.
 */
public class Rec {
    private String id;
    private String name;
    private String alias;
    private String icon;
    private String background;
    private int level;
    private int type;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAlias() { return alias; }
    public String getIcon() { return icon; }
    public String getBackground() { return background; }
    public int getLevel() { return level; }
    public int getType() { return type; }
}

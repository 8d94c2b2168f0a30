package com.zaltatro.efile.data.profile;

/**
 * One tab of the home top bar: name, image (drawable or colour id) and whether the item and its text show.
 */
public class FunctionItem {
    private final String name;
    private final int imgResId;
    private final boolean visiable;
    private final boolean visiableText;

    public FunctionItem(String name, int imgResId, boolean visiable, boolean visiableText) {
        this.name = name;
        this.imgResId = imgResId;
        this.visiable = visiable;
        this.visiableText = visiableText;
    }

    public String getName() { return name; }
    public int getImgResId() { return imgResId; }
    public boolean isVisiable() { return visiable; }
    public boolean isVisiableText() { return visiableText; }
}

package com.zaltatro.efile.data.rycleview;

/**
 * One filter tag: its text and whether it is checked.
 */
public class TagInfo {
    private String text;
    private boolean checked;

    public String getText() { return text; }
    public boolean isChecked() { return checked; }
}

package com.zaltatro.efile.view;

import android.content.Context;
import android.widget.RadioButton;

import com.zaltatro.efile.data.rycleview.TagInfo;

/**
 * One choice of a MediaFilterView row; the tag it stands for is kept as the view's tag.
 */
public class FilterRadioButton extends RadioButton {

    public FilterRadioButton(Context context, TagInfo tagInfo) {
        super(context);
        setTag(tagInfo);
    }
}

package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The category list of the OK-list and EPG screens: the same page-key list as HomeLivingLeftListView.
 */
public class OkListCategoryListView extends HomeLivingLeftListView {

    public OkListCategoryListView(Context context) {
        super(context);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

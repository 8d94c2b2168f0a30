package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The EPG date and time lists of the OK-list and EPG screens: the same page-key list as HomeLivingLeftListView.
 */
public class OkListEpgDateListView extends HomeLivingLeftListView {

    public OkListEpgDateListView(Context context) {
        super(context);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

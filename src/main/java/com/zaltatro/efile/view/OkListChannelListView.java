package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The channel list of the OK-list and EPG screens: the same page-key list as HomeLivingLeftListView.
 */
public class OkListChannelListView extends HomeLivingLeftListView {

    public OkListChannelListView(Context context) {
        super(context);
    }

    public OkListChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListChannelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

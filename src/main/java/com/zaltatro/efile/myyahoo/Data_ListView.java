package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Adds no behaviour to ListView. The constructors match those used by layout inflation.
 */
public class Data_ListView extends ListView {

	public Data_ListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Data_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Data_ListView(Context context) {
		super(context);
	}
}

/*
 * TextView subclass that adds no behaviour. Its three constructors forward to TextView for use
 * from code or XML layouts.
 */
package com.zaltatro.efile.myyahoo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Weather_TextView extends TextView {

	public Weather_TextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Weather_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Weather_TextView(Context context) {
		super(context);
	}
}

/*
 * ImageView subclass that adds no behaviour. Its three constructors pass straight to ImageView, so
 * it can be built in code or inflated from XML.
 */
package com.zaltatro.efile.myyahoo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Suppressing this lint check lets the class extend the framework ImageView.
 */
@SuppressLint("AppCompatCustomView")
public class Weather_ImageView  extends ImageView {

	
	public Weather_ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Weather_ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Weather_ImageView(Context context) {
		super(context);
	}
}

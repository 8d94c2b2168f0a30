/*
 * A text view that always reports itself focused; TextView checks focus to run a marquee, so
 * scrolling text keeps moving while another view has the real focus.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯textview
 */
public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获得焦点
     *
     * @return 是否获得焦点，这里必须得为真
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * 窗口失去焦点时不调用父类实现
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Returning early skips TextView's handling of window focus loss, so a running marquee is
        // not stopped then.
        if (!hasWindowFocus)
            return;
        super.onWindowFocusChanged(hasWindowFocus);
    }

}

package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.StateSet;
import android.widget.ImageView;

/**
 * Poster image that draws a frame round itself while it (or the item holding it, through
 * duplicateParentState) is focused or selected.
 */
public class FrameImageView extends ImageView {
    private static final int[] FOCUSED = {android.R.attr.state_focused};
    private final Paint framePaint = new Paint();

    public FrameImageView(Context context) {
        this(context, null);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate(); // the item's focus reaches here only as drawable state
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable state holds this view's focus, or the item's through duplicateParentState.
        if (StateSet.stateSetMatches(FOCUSED, getDrawableState()) || isSelected() || isPressed()) {
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, framePaint);
        }
    }
}

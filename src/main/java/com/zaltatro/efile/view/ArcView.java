/*
 * Draws a speedometer-style gauge: a faint gray 270° arc, a green-yellow-red gradient arc over the
 * filled part, a red needle from the center and a text label at the bottom. setValue takes a byte
 * count, converts it to kilobytes, clamps it to the maximum, turns it into the filled angle
 * mIncludedAngle and invalidates. onDraw then reads that angle and the label. The paints and the
 * center point are rebuilt on every onDraw from the current view size, so a size change needs no
 * extra handling.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class ArcView extends View {
    private float centerX;
    private float centerY;

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 135 is lower left; sweeping mAngle
     * (270) from there ends at 45, lower right, which leaves the gap at the bottom.
     */
    private float startAngle = 135;

    private float endAngle = 45;

    private float mAngle = 270;

    private Paint mArcPaint, mLinePaint, mTextPaint;

    /**
     * Filled sweep in degrees from startAngle, from 0 up to mAngle; only setValue sets it, and
     * drawArc and drawLine read it.
     */
    private float mIncludedAngle = 0;
    //弧线宽度
    private float mStrokeWith = 10;
    //文字
    private String mValue = "0 kbs";

    private float mMaxValue = 100;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绘制弧形（包括渐变）
     *
     * @param canvas --画布
     */
    private void drawArc(Canvas canvas) {
        //绘制圆弧的边界
        RectF rect = new RectF(mStrokeWith + dp2px(5), mStrokeWith + dp2px(5), getWidth() - mStrokeWith - dp2px(5), getHeight() - mStrokeWith);
        //绘制灰色的圆弧
        canvas.drawArc(rect, startAngle, mAngle, false, mArcPaint);

        //添加设置画笔渐变效果
        int[] colors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};
        // Positions are fractions of a full turn measured clockwise from 3 o'clock, not fractions
        // of the arc. So 0.4 is 144°, just past the arc start at 135°: the fill begins green,
        // reaches yellow at 216° and turns red toward 360°.
        float[] positions = new float[]{0.4f, 0.6f, 1f};
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, positions);
        // The shader goes on the same paint only after the gray arc is drawn; initPaint recreates
        // the paint each frame, so the next gray arc starts without it.
        mArcPaint.setShader(sweepGradient);
        //绘制渐变色彩的圆弧
        canvas.drawArc(rect, startAngle, mIncludedAngle, false, mArcPaint);
    }

    /**
     * 画指针
     *
     * @param canvas --画布
     */
    private void drawLine(Canvas canvas) {
        //保存画布状态
        canvas.save();
        //将画布以(centerX, centerY)为中心旋转
        canvas.rotate(startAngle + mIncludedAngle - 90, centerX, centerY);
        // The needle is drawn pointing straight down (90° on the canvas), which is why the
        // rotation subtracts 90. With nothing filled, the canvas turns 45° and the needle points
        // at 135°, the arc start. Its length is three quarters of centerY.
        canvas.drawLine(centerX, centerY, centerX, centerY + centerY / 4 * 3, mLinePaint);
        //还原画布
        canvas.restore();
    }

    /**
     * 画文字
     *
     * @param canvas --画布
     */
    private void drawText(Canvas canvas) {
        // The baseline is at 2 * centerY, the view's bottom edge, and Align.CENTER centers the
        // text on centerX.
        canvas.drawText(mValue, centerX, centerY + centerY, mTextPaint);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // 绘制整个弧的画笔
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.parseColor("#666666"));
        // setColor also sets alpha, so this call must come after it to take effect.
        mArcPaint.setAlpha(100);//设置透明度
        // 设置画笔样式为描边
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆弧的边缘类样式
        mArcPaint.setStyle(Paint.Style.STROKE);
        // 画笔宽度
        mArcPaint.setStrokeWidth(dp2px(mStrokeWith));
        //指针
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#FF4A40"));
        mLinePaint.setStrokeWidth(dp2px(2));
        //文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FF4A40"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp2px(20));
    }

    /**
     * 传入的count单位为B 需要转为KB
     */
    private float transValue(long count) {
        // The whole part is count/1024, and the remainder is added as a fraction of 1024, rounded
        // to one decimal place. For example, 2048+512 gives 2.5 and 2048+1000 gives 3.0.
        long wholeKb = count / 1024;
        long remainderBytes = count % 1024;
        return new BigDecimal(remainderBytes).divide(new BigDecimal(1024), 1, BigDecimal.ROUND_HALF_UP)
                .add(new BigDecimal(wholeKb)).floatValue();
    }

    /**
     * dp转px
     */
    public float dp2px(float dp) {
        // Uses the system display density rather than the resources of the view's own context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return dp * scale;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    /**
     * Center and paints are recomputed every frame, so the drawing always follows the current
     * size.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division before widening, so an odd width of 301 gives 150.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        initPaint();
        drawArc(canvas);// 画圆弧
        drawLine(canvas);// 画指针
        drawText(canvas);// 画文字
    }

    /**
     * Only affects later setValue calls; it neither redraws nor recomputes the current angle.
     */
    public void setMaxValue(float max) {
        mMaxValue = max;
    }

    /**
     * The label shows the raw count, while the angle uses the kilobyte value. Values up to 10 fill
     * the first half (135°) linearly, and values from 10 to 100 fill the second half. For example,
     * 5 gives 67.5°, and 55 gives (45/90)*135+135 = 202.5°.
     */
    public void setValue(long count) {
        mValue = count + " kb/s";
        float value = transValue(count);
        // With the default maximum of 100, the clamp caps the angle at 270°, the full arc.
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        if (value <= 10) {
            mIncludedAngle = (value / 10) * (mAngle / 2);
        } else {
            mIncludedAngle = (value - 10) / 90 * (mAngle / 2) + (mAngle / 2);
        }
        // Schedules onDraw, which redraws with the new angle and label.
        invalidate();
    }
}

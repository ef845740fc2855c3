/*
 * Draws a filled pie slice whose sweep is progress out of max of a full turn, and redraws whenever
 * either value is set.
 */
package com.cn.selrorex.utils.viewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cn.selrorex.R;

/**
 * 速度盘遮罩：盖在速度盘图片上，从刻度终点（右下）逆时针画 progress/max 整圈的扇形，
 * 遮住尚未达到的刻度。progress 越小，露出的刻度越多。
 */
public class CircleView extends View {
    private static final float END_ANGLE = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so progress reads as a percentage until setMax changes it.
     */
    private int max = 100;
    private int progress;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.vehicle_dial_mask));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(0, 0, getWidth(), getHeight());
        // A negative sweep runs counterclockwise from 60 degrees, which is measured clockwise from
        // 3 o'clock; progress 25 of 100 sweeps -90 degrees, from 60 back to -30, and useCenter
        // true closes the arc to the center.
        canvas.drawArc(oval, END_ANGLE, -360f * progress / max, true, paint);
    }
}

/*
 * A custom view that draws a score dial: a fixed background arc, and over it a coloured arc whose
 * sweep is the share progress/max of the full arc. setMax and setProgress store the value and call
 * invalidate so that onDraw repaints.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆弧进度（答题报告得分）：270° 的灰色底弧上按 progress/max 画出进度弧
 */
public class ArcProgress extends View {

    /**
     * Angles are in degrees, clockwise from the positive x axis, so starting at 135 and sweeping
     * 270 leaves a 90-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int max = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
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
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        // The oval is inset by half the stroke width plus padding because the stroke is centred on
        // the path. Without the inset, the outer half of the stroke would be clipped at the view
        // edges.
        rect.set(half + getPaddingLeft(), half + getPaddingTop(),
                getWidth() - half - getPaddingRight(), getHeight() - half - getPaddingBottom());
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, paint);
        if (max > 0 && progress > 0) {
            // Progress above max is clamped to a full arc. For example, progress 75 with max 100
            // gives 270 * 75 / 100 = 202.5 degrees. The max > 0 check avoids dividing by zero.
            float sweep = SWEEP_ANGLE * Math.min(progress, max) / max;
            paint.setColor(Color.parseColor("#F6D118"));
            canvas.drawArc(rect, START_ANGLE, sweep, false, paint);
        }
    }
}

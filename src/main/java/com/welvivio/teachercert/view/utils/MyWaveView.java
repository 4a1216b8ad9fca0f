/*
 * Draws two filled sine waves across the view and animates them by advancing a shared phase. A
 * Runnable posted every 30 ms while the view is attached adds to the phase and invalidates, and
 * onDraw rebuilds each wave from it. Attach starts the loop and detach removes it.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 答题报告顶部的波浪背景，两层正弦波持续向右流动
 */
public class MyWaveView extends View {

    private static final long FRAME_DELAY = 30L;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Each wavelength spans the view width, so 0.08 rad per frame moves one full
            // wavelength in about 79 frames, roughly 2.4 s.
            phase += 0.08f;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public MyWaveView(Context context) {
        this(context, null);
    }

    public MyWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setColor(Color.parseColor("#66F6D118"));
        frontPaint.setColor(Color.parseColor("#F6D118"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from running two loops.
        removeCallbacks(frame);
        postDelayed(frame, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The back wave lags a quarter wavelength and is flatter (height/10 against height/8), so
        // the layers stay apart.
        drawWave(canvas, width, height, phase + (float) Math.PI / 2, height / 10f, backPaint);
        drawWave(canvas, width, height, phase, height / 8f, frontPaint);
    }

    private void drawWave(Canvas canvas, int width, int height, float offset, float amplitude, Paint paint) {
        float base = height * 0.6f;
        double k = 2 * Math.PI / width;
        path.reset();
        // The path starts bottom-left, follows the curve in 4px steps and closes through
        // bottom-right, filling everything below the curve; a growing offset moves the crests
        // right.
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, (float) (base + amplitude * Math.sin(k * x - offset)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}

/*
 * Draws a line chart. setChartData stores a date-to-duration map, the ordered date labels and a y
 * maximum, then requests a redraw. onDraw spaces one point per label evenly across the padded
 * width and scales each value against maxValue. It joins the points with a path, writes each value
 * above its point and each date below the axis.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习报告的折线图：横轴为日期，纵轴为当天学习时长
 */
public class ChartView extends View {
    private Map<String, Integer> values = new HashMap<>();
    private List<String> labels = new ArrayList<>();
    /**
     * Top of the y scale. It is kept at 1 or more so onDraw never divides by zero.
     */
    private int maxValue = 1;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density; every dp-based size and margin below is multiplied by it.
     */
    private final float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#E0E0E0"));
        axisPaint.setStrokeWidth(density);
        linePaint.setColor(Color.parseColor("#EA5C51"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.parseColor("#EA5C51"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param values    日期 -> 时长
     * @param labels    横轴日期，按顺序
     * @param maxValues 纵轴上限，取其中最大的
     */
    public void setChartData(Map<String, Integer> values, List<String> labels, List<Integer> maxValues) {
        // References are stored, not copies, so the caller's later changes to the map or list show
        // on the next redraw.
        this.values = values;
        this.labels = labels;
        // An empty list, or a maximum below 1, gives 1. For example, [30, 90, 45] gives 90. A
        // value above the maximum plots above the top margin.
        maxValue = maxValues.isEmpty() ? 1 : Math.max(1, Collections.max(maxValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The plot area is inset 20 dp at left, right and top, and 24 dp at the bottom to leave
        // room for the date labels drawn 16 dp under the axis.
        float left = getPaddingLeft() + 20 * density;
        float right = getWidth() - getPaddingRight() - 20 * density;
        float top = getPaddingTop() + 20 * density;
        float bottom = getHeight() - getPaddingBottom() - 24 * density;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        int count = labels.size();
        // With no labels, only the x-axis line is drawn.
        if (count == 0) {
            return;
        }
        // Gap between neighbouring points: a 300 px plot width with 4 labels gives 100 px. A
        // single label has no gap and is centred instead.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            String label = labels.get(i);
            Integer value = values.get(label);
            // A label missing from the map plots as 0, on the axis.
            int v = value == null ? 0 : value;
            float x = count > 1 ? left + step * i : (left + right) / 2;
            // Linear scale: maxValue lands on top and 0 on bottom. For example, plot height 200, v
            // 30 and max 120 give y = bottom - 50.
            float y = bottom - (bottom - top) * v / maxValue;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            canvas.drawText(String.valueOf(v), x, y - 6 * density, textPaint);
            canvas.drawText(label == null ? "" : label, x, bottom + 16 * density, textPaint);
        }
        // The path is stroked after the loop, so the line is drawn over the points and labels.
        canvas.drawPath(path, linePaint);
    }
}

/*
 * Image span that reports line metrics tall enough for its drawable and draws the drawable centred
 * on the middle of the text's ascent and descent, not on the baseline.
 */
package com.welvivio.teachercert.view.customview.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文字里的表情图，与所在行的文字垂直居中
 */
public class EmoticonSpan extends ImageSpan {

    public EmoticonSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Example: ascent -30, descent 8 and a 40-pixel drawable give center -11 and half 20,
            // so the line is widened to ascent -31 and descent 9.
            int center = (pfm.descent + pfm.ascent) / 2;
            int half = d.getBounds().height() / 2;
            fm.ascent = Math.min(pfm.ascent, center - half);
            fm.descent = Math.max(pfm.descent, center + half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width taken in the text is the drawable's right bound, so its bounds must be set
        // before the text is laid out.
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With those numbers the drawable's top lands 31 pixels above the baseline y, matching the
        // widened ascent.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}

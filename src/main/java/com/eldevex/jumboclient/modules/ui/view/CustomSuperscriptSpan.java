/*
 * Text span that shrinks text by a factor and raises its baseline, applying the same change when
 * measuring and when drawing so the measured width matches the drawn text.
 */
package com.eldevex.jumboclient.modules.ui.view;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomSuperscriptSpan extends MetricAffectingSpan {
    private final float factor;

    public CustomSuperscriptSpan(float factor) {
        this.factor = factor;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyChange(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyChange(textPaint);
    }

    private void applyChange(TextPaint textPaint) {
        final Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Font metrics are read before resizing, e.g. top -40, bottom 10 and factor 0.5 give (-30
        // * 0.5) = -15, shifting the baseline up by 15.
        textPaint.baselineShift += (int) ((fontMetricsInt.top + fontMetricsInt.bottom) * (1 - factor));
        textPaint.setTextSize(textPaint.getTextSize() * factor);
    }
}

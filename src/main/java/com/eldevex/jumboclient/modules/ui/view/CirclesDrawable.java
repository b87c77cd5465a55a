package com.eldevex.jumboclient.modules.ui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * This {@link CirclesDrawable} draws a horizontal sequence of <code>circles</code> that represents a number or series of steps
 * in a flow that can be completed either fully of partially. It can be used to indicate a countdown from a certain number to 0,
 * or roughly "3 out of 9 page", e.g. where page indicators are used in an application.
 * 
 */
public class CirclesDrawable extends Drawable {

    private final int width;
    private final int height;
    private final Paint paint;
    private final float radius;
    private final float circleSpacing;
    private final float strokeWidth;
    private final float amountOfCircles;

    private int filledInCircles;
    private int alpha = 0xFF;

    /**
     * circleSize is the diameter; the radius is half of it. The count fixes the intrinsic width,
     * so it cannot change after construction.
     */
    public CirclesDrawable(float circleSize, float circleSpacing, int circles, int color, float strokeWidth) {
        radius = circleSize / 2f;
        this.circleSpacing = circleSpacing;
        amountOfCircles = circles;
        // All circles start filled until setActiveItems says otherwise.
        filledInCircles = circles;
        this.strokeWidth = strokeWidth;

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        // The width covers every diameter plus the gaps between circles, rounded to the nearest
        // pixel. For example, size 10, spacing 4 and 3 circles give 30 + 8 = 38.
        width = (int) ((circles * 2 * radius) + ((circles - 1) * circleSpacing) + 0.5f);
        height = (int) (circleSize + 0.5f);

        // The bounds match the intrinsic size because draw() places circles from the origin.
        setBounds(0, 0, width, height);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Set the amount of <b>highlighted</b> or <b>filled in</b> circles.
     * 
     * @param activeCircles the amount of filled in circles
     */
    public void setActiveItems(int activeCircles) {
        // The value is not clamped. Values at or above the count fill every circle, and zero or
        // negative values fill none.
        this.filledInCircles = activeCircles;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float centerX = radius;
        for (int i = 0; i < amountOfCircles; i++) {
            paint.setStyle(i < filledInCircles ? Paint.Style.FILL : Paint.Style.STROKE);
            // A stroke is centred on the path, so outlined circles shrink by half the stroke to
            // keep it inside the bounds.
            float circleRadius = radius - (i < filledInCircles ? 0 : strokeWidth / 2);

            canvas.drawCircle(centerX, radius, circleRadius, paint);
            // Each step is one diameter plus the spacing.
            centerX += radius * 2 + circleSpacing;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

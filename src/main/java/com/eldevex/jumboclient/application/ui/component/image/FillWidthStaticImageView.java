/*
 * Scales its drawable uniformly so the image spans the full width offered by the parent, and makes
 * the view exactly as tall as the scaled image. Each measure pass divides the spec width by the
 * drawable's intrinsic width, applies that factor to both axes of the image matrix, and reports
 * the scaled height. Without a drawable it falls back to default measuring.
 */
package com.eldevex.jumboclient.application.ui.component.image;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that scales its drawable to fill the measured width.
 */
public class FillWidthStaticImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();

    public FillWidthStaticImageView(final Context context) {
        super(context);
        init();
    }

    public FillWidthStaticImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FillWidthStaticImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // MATRIX scale type is required for the matrix set in onMeasure to be applied.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
            final float scaleFactor = getScaleFactor(measureWidth, getDrawable().getIntrinsicWidth());

            matrix.setScale(scaleFactor, scaleFactor);
            setImageMatrix(matrix);

            // For example, a 1080 width spec and a 540x300 drawable give a factor of 2.0 and a
            // measured height of 600.
            setMeasuredDimension(measureWidth, (int) (scaleFactor * getDrawable().getIntrinsicHeight()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private float getScaleFactor(float measureWidth, float imageWidth) {
        return measureWidth / imageWidth;
    }
}

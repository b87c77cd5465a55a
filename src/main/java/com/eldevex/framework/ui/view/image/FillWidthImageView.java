/*
 * Scales its drawable uniformly so its intrinsic width fills the width given by the measure spec,
 * and sets the view height to the scaled intrinsic height, applying the scale through an image
 * matrix during measuring.
 */
package com.eldevex.framework.ui.view.image;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * FillWidthImageView is an ImageView class which scales the image to fill the width it is given.
 * Height of the widget/image is adapted accordingly
 */
public class FillWidthImageView extends ImageView {


    /**
     * Reused on each measure pass.
     */
    private final Matrix matrix = new Matrix();


    public FillWidthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public FillWidthImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillWidthImageView(Context context) {
        this(context, null);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        // The matrix scale type is needed for the matrix set in onMeasure to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        if (getDrawable() != null) {

            final int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a 1080 px spec width and a 540x300 drawable give factor 2 and a
            // measured height of 600.
            final float scaleFactor = getScaleFactor(width, getDrawable().getIntrinsicWidth());

            matrix.setScale(scaleFactor, scaleFactor);
            setImageMatrix(matrix);
            setMeasuredDimension(width, (int) (getDrawable().getIntrinsicHeight() * scaleFactor));
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    private float getScaleFactor(float viewWidth, float imgWidth) {
        return viewWidth / imgWidth;
    }


}

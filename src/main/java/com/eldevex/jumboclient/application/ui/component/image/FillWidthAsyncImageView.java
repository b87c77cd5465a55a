package com.eldevex.jumboclient.application.ui.component.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.eldevex.framework.image.data.AsyncImageView;

/**
 * An {@link AsyncImageView} that fills the width it is given; once the image is loaded, the height
 * follows the image aspect ratio.
 */
public class FillWidthAsyncImageView extends AsyncImageView {

    public FillWidthAsyncImageView(Context context) {
        super(context);
    }

    public FillWidthAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillWidthAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        // The placeholder and drawables without a size measure like a plain ImageView.
        if (drawable != null && drawable != placeholder && drawable.getIntrinsicWidth() > 0) {
            final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 and a 540x300 image give height 600.
            final int measureHeight = (int) ((long) measureWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

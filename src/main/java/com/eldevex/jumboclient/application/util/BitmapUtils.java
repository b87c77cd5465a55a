package com.eldevex.jumboclient.application.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Bitmap helpers for views that draw a lifted copy of a row.
 */
public final class BitmapUtils {

    /**
     * Height in pixels of the shadow above and below the bitmap.
     */
    private static final int SHADOW_HEIGHT = 8;

    /**
     * Alpha of the lifted copy, so the rows under it stay faintly visible.
     */
    private static final int BITMAP_ALPHA = 0xE6;

    private BitmapUtils() {
    }

    /**
     * Draws the source on a background of the given colour, slightly transparent, with a soft
     * shadow on top and bottom. The result is the source's width and its height plus the shadow and
     * the padding on both sides; the source starts at y = shadow height + padding.
     */
    public static Bitmap createAlphaBitmapWithTopAndBottomShadowPlusPadding(Bitmap source, int backgroundColor, int padding) {
        int width = source.getWidth();
        int height = source.getHeight();
        float top = SHADOW_HEIGHT + padding;
        Bitmap result = Bitmap.createBitmap(width, height + 2 * (SHADOW_HEIGHT + padding), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.argb(0x60, 0, 0, 0));
        shadowPaint.setMaskFilter(new BlurMaskFilter(SHADOW_HEIGHT, BlurMaskFilter.Blur.NORMAL));
        canvas.drawRect(0, top, width, top + height, shadowPaint);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAlpha(BITMAP_ALPHA);
        canvas.drawRect(0, top, width, top + height, backgroundPaint);

        Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setAlpha(BITMAP_ALPHA);
        canvas.drawBitmap(source, 0, top, bitmapPaint);
        return result;
    }
}

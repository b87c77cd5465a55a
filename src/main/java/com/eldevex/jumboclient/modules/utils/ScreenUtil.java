package com.eldevex.jumboclient.modules.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels with the display metrics of the given context.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * @return the pixel size for the dip value, rounded to the nearest whole pixel; for example
     * 10 dip at density 2.5 gives 25 pixels
     */
    public static int convertDipToPixels(Context context, int dips) {
        return Math.round(convertDipToFloatPixels(context, dips));
    }

    /**
     * @return the exact pixel size for the dip value
     */
    public static float convertDipToFloatPixels(Context context, float dips) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
    }
}

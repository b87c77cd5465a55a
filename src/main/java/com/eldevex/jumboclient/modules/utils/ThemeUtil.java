/*
 * Reads one attribute from a style that the app theme points to through another attribute. Both
 * methods share the same steps: resolve the theme attribute to a style resource id, read the
 * requested attribute from that style, then recycle the TypedArray. They differ only in whether
 * the value comes back as a String or a Drawable.
 */
package com.eldevex.jumboclient.modules.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThemeUtil {

    private ThemeUtil() {

    }

    public static String getStringAttrFromAppTheme(Context context, int appThemeAttrId, int requestedTypeArrayAttr) {
        final Resources.Theme appTheme = context.getTheme();

        TypedValue referenceAttr = new TypedValue();
        // Passing true follows references, so data ends up holding the final resource id, which
        // the next call uses as the style to read from.
        appTheme.resolveAttribute(appThemeAttrId, referenceAttr, true);
        TypedArray typeArray = appTheme.obtainStyledAttributes(
                referenceAttr.data, new int[]{requestedTypeArrayAttr}
        );

        // Index 0 is the only entry in the one-element attribute array; getString gives null when
        // that style does not define the attribute, and the value must be read before recycle
        // releases the array.
        final String result = typeArray.getString(0);
        typeArray.recycle();

        return result;
    }

    public static Drawable getDrawableAttrFromAppTheme(Context context, int appThemeAttrId, int requestedTypeArrayAttr) {
        final Resources.Theme appTheme = context.getTheme();

        TypedValue referenceAttr = new TypedValue();
        appTheme.resolveAttribute(appThemeAttrId, referenceAttr, true);
        TypedArray typeArray = appTheme.obtainStyledAttributes(
                referenceAttr.data, new int[]{requestedTypeArrayAttr}
        );

        // Same lookup as the String variant, but getDrawable loads the resource, so the result is
        // null when the style lacks the attribute.
        final Drawable result = typeArray.getDrawable(0);
        typeArray.recycle();

        return result;
    }
}

package com.obdalio.base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

/**
 * Wrappers over the context's resources; unknown ids throw Resources.NotFoundException.
 */
object ResUtil {
    /**
     * Get a localized string from the application's package's
     * default string table.
     *
     * @param resId resource id
     * @param format The format arguments that will be used for substitution.
     *
     * @return The string data associated with the resource, stripped of styled
     * text information.
     */
    @JvmStatic
    fun getString(context: Context, @StringRes resId: Int, vararg format: Any?) = context.resources.getString(resId, *format)!!

    /**
     * Get a localized string from the application's package's
     * default string table.
     *
     * @param resId resource id
     *
     * @return The string data associated with the resource, stripped of styled
     * text information.
     */
    @JvmStatic
    fun getString(context: Context, @StringRes resId: Int) = context.resources.getString(resId)!!

    /**
     * Values follow the context's current configuration, so qualifiers such as locale select them.
     */
    @JvmStatic
    fun getInt(context: Context, @IntegerRes resId: Int) = context.resources.getInteger(resId)

    /**
     * Throws Resources.NotFoundException when the id has no boolean.
     */
    @JvmStatic
    fun getBoolean(context: Context, @BoolRes resId: Int) = context.resources.getBoolean(resId)

    /**
     * @throws Resources.NotFoundException
     */
    @JvmStatic
    @ColorInt
    @Throws(Resources.NotFoundException::class)
    fun getColor(context: Context, @ColorRes resId: Int) = ResourcesCompat.getColor(context.resources, resId, null)

    /**
     * @throws Resources.NotFoundException
     */
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable = ResourcesCompat.getDrawable(context.resources, resId, null) ?: throw Resources.NotFoundException("Could not find drawable $resId")

    /**
     * Rounds to whole pixels, and a nonzero size never rounds to 0.
     */
    @JvmStatic
    fun getDimensionPixelSize(context: Context, @DimenRes resId: Int) = context.resources.getDimensionPixelSize(resId)
}

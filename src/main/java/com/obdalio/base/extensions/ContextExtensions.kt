/*
 * Context helpers for theme colors, compat resources, styled strings, opening links and finding
 * the hosting Activity. The HTML formatter builds on getSpanned, so its string resource must hold
 * styled text.
 */
package com.obdalio.base.extensions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import com.obdalio.libraries.resources.R

/**
 * Throws IllegalStateException when the application context isn't an Application.
 */
public val Context.application: Application
    get() = applicationContext as? Application ?: throw IllegalStateException()

/**
 * Returns the raw data of the resolved attribute, which is a color only when the attribute
 * resolves to one; a reused TypedValue can be passed in.
 */
fun Context.getColorFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    this.theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.getColorCompat(@ColorRes id: Int, theme: Resources.Theme? = null) =
    ResourcesCompat.getColor(resources, id, theme)

fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(this, drawableId)

fun Context.generateSelectionColorStateList(
    @ColorRes enabledColor: Int,
    @ColorRes disabledColor: Int = R.color.black
): ColorStateList {
    // States match in order and the first match wins: disabled gives disabledColor, selected or
    // pressed give enabledColor, and the empty set gives disabledColor to everything else.
    return ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        ),
        intArrayOf(
            getColorCompat(disabledColor),
            getColorCompat(enabledColor),
            getColorCompat(enabledColor),
            getColorCompat(disabledColor)
        )
    )
}

/**
 * Unstyled strings come back as plain String, so this cast then throws ClassCastException.
 */
fun Context.getSpanned(@StringRes id: Int): Spanned = getText(id) as Spanned

/**
 * Converts the styled text to HTML, fills the format args into it, parses it back and trims
 * trailing whitespace left by the round trip.
 */
fun Context.getFormattedHtml(id: Int, vararg args: Any?) =
    HtmlCompat.toHtml(getSpanned(id), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).format(*args)
        .parseAsHtml()
        .trimEnd()

public fun Context.openUrl(url: String) {
    // NEW_TASK lets this start from a non-Activity context.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Unwraps ContextWrapper layers until an Activity appears; returns null at the first non-wrapper.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

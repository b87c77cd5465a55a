package com.eldevex.jumboclient.application.util.html

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.ContextCompat

/**
 * Resolves the source of an html image as the name of a drawable resource of the app, e.g.
 * `<img src="icon_info">`, shown at its own size. Other sources give null, so no image is shown.
 */
class CustomImageGetter(private val context: Context) : Html.ImageGetter {

    @SuppressLint("DiscouragedApi")
    override fun getDrawable(source: String?): Drawable? {
        if (source.isNullOrEmpty()) return null
        val resId = context.resources.getIdentifier(source, "drawable", context.packageName)
        if (resId == 0) return null
        return ContextCompat.getDrawable(context, resId)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
}

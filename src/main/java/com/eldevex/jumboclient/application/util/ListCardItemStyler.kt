/*
 * Gives a view the card-row background that fits its place in a list, keeping its content padding
 * unchanged. applyBackground maps a count and position to a RowState. applyBackgroundForState then
 * finds the drawable for that state: first the style, then the app theme's cardRowStyle, then the
 * style's android:background. applyBackgroundAndKeepPadding installs the drawable and shifts the
 * padding.
 */
package com.eldevex.jumboclient.application.util

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import com.eldevex.jumboclient.modules.utils.ThemeUtil
import com.obdalio.legacy_uicomponent.R

object ListCardItemStyler {
    enum class RowState {
        SINGLE,
        TOP,
        MIDDLE,
        BOTTOM
    }

    @JvmStatic
    fun applyBackground(view: View?, styleResId: Int, count: Int, position: Int) {
        // SINGLE takes priority whenever count is 1, at any position. With count 3, positions 0, 1
        // and 2 give TOP, MIDDLE and BOTTOM.
        val rowState = when {
            count == 1 -> RowState.SINGLE
            position == 0 -> RowState.TOP
            position == count - 1 -> RowState.BOTTOM
            else -> RowState.MIDDLE
        }

        applyBackgroundForState(view, styleResId, rowState)
    }

    @JvmStatic
    fun applyBackgroundForState(
        view: View?,
        styleResId: Int,
        rowState: RowState
    ) {
        // A null view makes the call a no-op.
        view?.apply {
            val array = context.obtainStyledAttributes(
                styleResId, R.styleable.card_row_background
            )
            // Falls back from the style, to the app theme, to the plain android:background
            val background =
                array.getDrawable(getStyleableForState(rowState))
                    ?: ThemeUtil.getDrawableAttrFromAppTheme(
                        context,
                        com.obdalio.libraries.resources.R.attr.cardRowStyle,
                        getAttributeForState(rowState)
                    )
                    ?: array.getDrawable(R.styleable.card_row_background_android_background)
            // Recycled only after the last fallback, which still reads from the array.
            array.recycle()

            applyBackgroundAndKeepPadding(this, background)
        }
    }

    private fun applyBackgroundAndKeepPadding(view: View, background: Drawable?) {
        // A missing drawable counts as zero padding. Example: paddingLeft 20, old drawable padding
        // 8, new drawable padding 4 gives 20 + 4 - 8 = 16.
        val newPadding = background?.getPadding() ?: Rect()
        val existingPadding = view.background?.getPadding() ?: Rect()
        val paddingLeft = view.paddingLeft + newPadding.left - existingPadding.left
        val paddingTop = view.paddingTop + newPadding.top - existingPadding.top
        val paddingRight = view.paddingRight + newPadding.right - existingPadding.right
        val paddingBottom = view.paddingBottom + newPadding.bottom - existingPadding.bottom

        // The old background's padding must be read above, before this call replaces the
        // background.
        view.setBackgroundDrawableInternal(background)
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun Drawable.getPadding() =
        Rect().also { rect -> getPadding(rect) }

    @StyleableRes
    private fun getStyleableForState(rowState: RowState) =
        when (rowState) {
            RowState.SINGLE -> R.styleable.card_row_background_backgroundSingle
            RowState.TOP -> R.styleable.card_row_background_backgroundTop
            RowState.MIDDLE -> R.styleable.card_row_background_backgroundMiddle
            RowState.BOTTOM -> R.styleable.card_row_background_backgroundBottom
        }

    @AttrRes
    private fun getAttributeForState(rowState: RowState) =
        when (rowState) {
            RowState.SINGLE -> R.attr.backgroundSingle
            RowState.TOP -> R.attr.backgroundTop
            RowState.MIDDLE -> R.attr.backgroundMiddle
            RowState.BOTTOM -> R.attr.backgroundBottom
        }

    @Suppress("DEPRECATION")
    private fun View.setBackgroundDrawableInternal(drawable: Drawable?) {
        setBackgroundDrawable(drawable)
    }


}

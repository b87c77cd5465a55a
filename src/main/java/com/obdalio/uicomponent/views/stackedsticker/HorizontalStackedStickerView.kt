/*
 * Builds a horizontal row of fixed-size sticker images, each loaded from its string through
 * loadFrom. Each setData call replaces the list and rebuilds every child from scratch.
 */
package com.obdalio.uicomponent.views.stackedsticker

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.loadFrom

class HorizontalStackedStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var listOfStickers = listOf<String>()

    fun setData(stickers: List<String>) {
        listOfStickers = stickers
        updateLayout()
    }

    private fun updateLayout() {
        val overlapAmount = resources.getDimensionPixelOffset(R.dimen.sticker_overlap_padding)
        val iconSize = resources.getDimensionPixelOffset(R.dimen.sticker_size)
        // Clearing first means repeated setData calls never pile up images.
        this.removeAllViews()

        for (i in listOfStickers.indices) {
            val image = ImageView(context)
            val layoutParams = LayoutParams(iconSize, iconSize)

            // The first sticker gets no margin, so the row starts flush. For example, three
            // stickers get left margins of 0, overlap, overlap.
            if (i != 0) {
                layoutParams.setMargins(overlapAmount,0,0,0)
            }

            image.layoutParams = layoutParams
            // The view is added before its image is loaded.
            addView(image)
            image.loadFrom(listOfStickers[i], null, null)
        }

    }

}

/*
 * Builds a column of fixed-size sticker images. Each setData call clears the children and loads
 * every string through loadFrom. This class does not set orientation itself.
 */
package com.obdalio.uicomponent.views.stackedsticker

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.loadFrom

class VerticalStackedStickerView @JvmOverloads constructor(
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
        val iconSize = resources.getDimensionPixelOffset(R.dimen.sticker_size)
        val marginSize = resources.getDimensionPixelOffset(R.dimen.margin_xs)

        // Clearing first makes each setData call a full rebuild rather than an append.
        this.removeAllViews()
        for (i in listOfStickers.indices) {
            val image = ImageView(context)
            val layoutParams = LayoutParams(iconSize, iconSize)
            // Only gaps between stickers get a top margin. For example, three stickers get 0,
            // margin_xs, margin_xs.
            if (i != 0) {
                layoutParams.setMargins(0, marginSize, 0, 0)
            }
            image.layoutParams = layoutParams
            addView(image)
            image.loadFrom(listOfStickers[i], null, null)
        }
    }

}

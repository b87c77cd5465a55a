package com.obdalio.contentpage.views.recipe

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.libraries.resources.R

/**
 * Adds space after the last card of a horizontal carousel, so it does not touch the screen edge
 * when scrolled to the end.
 */
class CarouselLastItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position == lastPosition) {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.padding_s)
        }
    }
}

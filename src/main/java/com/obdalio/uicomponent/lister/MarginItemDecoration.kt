/*
 * Item decoration that spaces items along a LinearLayoutManager's axis. The first item gets
 * startingPadding before it and middlePadding after it. The last item gets endingPadding after it,
 * and every other item gets middlePadding after it. Instances come from the constructor or from
 * the companion build function, which fills a Builder.
 */
package com.obdalio.uicomponent.lister

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
        private val startingPadding: Int,
        private val middlePadding: Int,
        private val endingPadding: Int
) : RecyclerView.ItemDecoration() {

    private constructor(builder: Builder) : this(builder.startingPadding, builder.middlePadding, builder.endingPadding)

    @Suppress("UNUSED_PARAMETER")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Requires the RecyclerView's layout manager to be a LinearLayoutManager, because this
        // cast throws for any other layout manager.
        val orientation = (parent.layoutManager as LinearLayoutManager).orientation
        // Without an adapter there is no item count to find the last item, so no offsets are set.
        val adapter = parent.adapter ?: return
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                // With a single item, position 0 matches first, so that item gets startingPadding
                // and middlePadding and never endingPadding.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.left = startingPadding
                        outRect.right = middlePadding
                    }
                    adapter.itemCount - 1 -> outRect.right = endingPadding
                    else -> outRect.right = middlePadding
                }
            }

            RecyclerView.VERTICAL -> {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.top = startingPadding
                        outRect.bottom = middlePadding
                    }
                    adapter.itemCount - 1 -> outRect.bottom = endingPadding

                    else -> outRect.bottom = middlePadding
                }
            }
        }
    }

    class Builder {
        var startingPadding: Int = 0
        var middlePadding: Int = 0
        var endingPadding: Int = 0

        fun build() = MarginItemDecoration(this)
    }

    companion object {
        /**
         * For example, build { middlePadding = 8 } gives paddings of 0, 8 and 0, since unset
         * fields keep their zero defaults.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

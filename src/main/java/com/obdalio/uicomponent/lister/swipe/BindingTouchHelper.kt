/*
 * Drives swipe and optional drag gestures for rows held by BindingViewHolder, asking each row's
 * view model which swipe directions are allowed and reporting finished swipes back to it. While a
 * row is swiped, onChildDraw clips the canvas to the strip the row uncovers and paints a colored
 * background with a centered label and an icon above it, fading in with swipe distance. Moving and
 * resetting the row itself is handed to ItemTouchHelper's default UI util, applied to the
 * binding's root view. Text layouts are shared by all instances through a small LRU cache in the
 * companion.
 */
package com.obdalio.uicomponent.lister.swipe

import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.LruCache
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView

import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.lister.BindingViewHolder

import kotlin.math.abs
import kotlin.math.min

/**
 * The superclass gets 0 swipe directions; getMovementFlags supplies them per row, while dragDirs
 * is used unchanged for every row.
 */
class BindingTouchHelper(private val dragDirs: Int = 0) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

    /**
     * Accepts every drag target; this class itself changes no adapter data.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = true

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // A null holder is skipped.
        viewHolder?.let { getUtil().onSelected(getRootView(it)) }
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,

    ) {
        getUtil().onDrawOver(canvas, recyclerView, getRootView(viewHolder), dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getUtil().clearView(getRootView(viewHolder))
    }

    /**
     * Every holder handled here must be a BindingViewHolder, or the casts throw. The background is
     * drawn before the default util positions the row.
     */
    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        (viewHolder as BindingViewHolder<*>).let {
            val viewModel = it.viewModel
            val swipeToRight = dX > 0
            // Opacity starts at half and reaches full at a quarter of the row width; e.g. width
            // 1000, dX 100 gives 0.2 + 0.5 = 0.7 and alpha 178, while dX 250 or more gives 1 and
            // alpha 255.
            val swipeProgress = min(abs(dX) / viewHolder.itemView.width * 2 + 0.5f, 1f)
            val progressAlpha = (swipeProgress * 255).toInt()

            if (swipeToRight && viewModel is SwipableRight) {
                // Limits drawing to the uncovered strip from the left edge to dX.
                canvas.clipRect(0f, viewHolder.itemView.top.toFloat(), dX, viewHolder.itemView.bottom.toFloat())
                drawSwipeBackground(canvas, viewModel.swipeRightBackground, viewHolder, progressAlpha, false)
            } else if (!swipeToRight && viewModel is SwipableLeft) {
                // dX is negative here, so the strip runs from right + dX to right; e.g. right
                // 1080, dX -300 clips 780 to 1080.
                canvas.clipRect(viewHolder.itemView.right + dX, viewHolder.itemView.top.toFloat(), viewHolder.itemView.right.toFloat(), viewHolder.itemView.bottom.toFloat())
                drawSwipeBackground(canvas, viewModel.swipeLeftBackground, viewHolder, progressAlpha, true)
            }
        }

        getUtil().onDraw(canvas, recyclerView, getRootView(viewHolder), dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * drawColor fills the whole current clip, so only the uncovered strip is colored.
     */
    private fun drawSwipeBackground(canvas: Canvas, swipeBackgroundData: SwipeBackgroundData, viewHolder: RecyclerView.ViewHolder, alpha: Int, alignEnd: Boolean) {
        val rootView = getRootView(viewHolder)

        // Background color
        canvas.drawColor(ContextCompat.getColor(rootView.context, swipeBackgroundData.activeColor))
        val stringValue = rootView.resources.getString(swipeBackgroundData.stringResource)
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = rootView.resources.getDimensionPixelSize(R.dimen.H6).toFloat()
            color = ContextCompat.getColor(rootView.context, swipeBackgroundData.activeTextColor)
            typeface = ResourcesCompat.getFont(rootView.context, R.font.jumbothesans)
        }

        val textWidth = textPaint.measureText(stringValue).toInt()

        val stickToSide = rootView.resources.getDimensionPixelSize(R.dimen.swipe_icon_margin_horizontal)
        // End alignment keeps the label the margin away from the right edge; e.g. right 1080, text
        // width 200, margin 40 gives x 840.
        val alignLtHorizontal = if (alignEnd) {
            viewHolder.itemView.right - textWidth - stickToSide
        } else {
            stickToSide
        }

        drawTextWithIcon(stringValue, textPaint, textWidth, swipeBackgroundData, rootView, viewHolder, canvas, alpha, alignLtHorizontal)
    }

    private fun drawTextWithIcon(
        stringValue: String,
        textPaint: TextPaint,
        textWidth: Int,
        swipeBackgroundData: SwipeBackgroundData,
        rootView: View,
        viewHolder: RecyclerView.ViewHolder,
        canvas: Canvas,
        alpha: Int,
        alignLtHorizontal: Int
    ) {
        // The key joins text and width, so the same label at the same width reuses one layout.
        val staticLayout = initStaticLayout(stringValue, textPaint, textWidth, stringValue + ":" + textWidth)
        val iconTextSpacing = rootView.resources.getDimensionPixelSize(R.dimen.swipe_icon_text_spacing)
        val moveCenterDown = rootView.resources.getDimensionPixelSize(R.dimen.swipe_icon_move_center_down)
        // The label's top sits below the row's vertical center; e.g. top 500, height 200, spacing
        // 8, offset 4 gives 612.
        val alignTop = viewHolder.itemView.top + viewHolder.itemView.height / 2 + iconTextSpacing + moveCenterDown

        canvas.save()
        canvas.translate(alignLtHorizontal.toFloat(), alignTop.toFloat())
        // Alpha goes on the layout's own paint, because a cached layout keeps the paint it was
        // first built with.
        staticLayout.paint.alpha = alpha

        staticLayout.draw(canvas)

        rootView.context.getDrawable(swipeBackgroundData.iconResource)?.let { drawable ->
            drawable.mutate()?.let { mutated ->
                mutated.bounds = Rect(0, 0, mutated.intrinsicWidth, mutated.intrinsicHeight)
                mutated.alpha = alpha
                mutated.setTint(ContextCompat.getColor(rootView.context, swipeBackgroundData.activeIconColor))
                // Centers the icon horizontally over the label and lifts it so its bottom ends the
                // spacing above the label's top.
                canvas.translate(
                    staticLayout.width / 2 - mutated.intrinsicWidth * 1.0f / 2,
                    -(iconTextSpacing + 1f * mutated.intrinsicHeight)
                )
                canvas.scale(SCALE_FACTOR, SCALE_FACTOR)
                mutated.draw(canvas)
            }
        }

        // Undoes both translations and the scale before the default util draws the row.
        canvas.restore()
    }

    private fun initStaticLayout(stringValue: String, textPaint: TextPaint, textWidth: Int, key: String): StaticLayout {
        // On a miss a centered layout as wide as the text is built and stored; beyond 10 entries
        // the least recently used one is dropped.
        cache.get(key)?.run {
            return this
        } ?: run {
            return StaticLayout(stringValue, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false).also {
                cache.put(key, it)
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as BindingViewHolder<*>).let {
            val viewModel = it.viewModel

            // The view model hears the swipe first, then the holder's callback runs.
            if (direction == ItemTouchHelper.LEFT && viewModel is SwipableLeft) {
                viewModel.onSwipeLeft(it.bindingAdapterPosition)
                it.swipeLeftCallback.invoke()
            } else if (direction == ItemTouchHelper.RIGHT && viewModel is SwipableRight) {
                viewModel.onSwipeRight(it.bindingAdapterPosition)
                it.swipeRightCallback.invoke()
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        (viewHolder as BindingViewHolder<*>).let {
            val viewModel = it.viewModel

            // A row allowing both directions gets LEFT or RIGHT combined; a non-Swipable model
            // gets 0, so it cannot be swiped.
            val movement = if (viewModel is Swipable) {
                var swipeFlags = 0
                if (viewModel is SwipableLeft && viewModel.isSwipeLeftEnabled()) {
                    swipeFlags = swipeFlags or ItemTouchHelper.LEFT
                }
                if (viewModel is SwipableRight && viewModel.isSwipeRightEnabled()) {
                    swipeFlags = swipeFlags or ItemTouchHelper.RIGHT
                }
                swipeFlags
            } else {
                0
            }

            return makeMovementFlags(dragDirs, movement)
        }
    }

    private fun getUtil(): ItemTouchUIUtil {
        return ItemTouchHelper.Callback.getDefaultUIUtil()
    }

    private fun getRootView(viewHolder: RecyclerView.ViewHolder): View {
        // Gesture visuals move the binding root, not itemView.
        return (viewHolder as BindingViewHolder<*>).binding.root
    }

    companion object {
        private const val SCALE_FACTOR = 1.0f
        private const val MAX_SIZE = 10
        /**
         * Shared across all instances, so layouts built for one list are reused by another.
         */
        private val cache = LruCache<String, StaticLayout>(MAX_SIZE)

        fun createAndBind(recyclerView: RecyclerView, dragDirs: Int = 0) {
            // Creates a callback with the given drag directions and attaches it to the list.
            ItemTouchHelper(BindingTouchHelper(dragDirs)).attachToRecyclerView(recyclerView)
        }
    }
}

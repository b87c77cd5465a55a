/*
 * A LinearLayout that shows or hides its content, animating its height through
 * AnimationHelper.expandAnimation. The first setCollapsed call applies the state without
 * animation. Later calls do nothing if the state is unchanged. Otherwise the view is measured at
 * its parent's width to find its natural height, and an animation runs using that height. Any
 * running animation is cancelled before a new one starts.
 */
package com.obdalio.uicomponent.views.collapse

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.AnimationHelper

class CollapsibleLayout : LinearLayout {

    private var initialStateSet = false
    private var isCollapsed = false
    private var animation: ValueAnimator? = null

    constructor(context: Context) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        )
    )

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        ), attrs
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        ), attrs, defStyle
    )

    private fun getRealSize(): Pair<Int, Int> {
        with(parent as View) {
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            // Measures at the parent's exact width with unlimited height, so measuredHeight is the
            // full content height even while the view is collapsed. The parent must be a View, or
            // the cast throws.
            this@CollapsibleLayout.measure(widthSpec, heightSpec)
            return Pair(this@CollapsibleLayout.measuredWidth, this@CollapsibleLayout.measuredHeight)
        }
    }

    fun setCollapsed(isCollapsed: Boolean) {
        if (!initialStateSet) {
            initialStateSet = true
            if (isCollapsed) {
                visibility = INVISIBLE
                // On an initial collapse, the view is laid out invisible at 1 px. After a post it
                // becomes GONE and its height returns to WRAP_CONTENT.
                layoutParams.height = 1
                post {
                    visibility = GONE
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                }
            } else {
                visibility = VISIBLE
            }
            this.isCollapsed = isCollapsed
            return
        }
        if (isCollapsed == this.isCollapsed) {
            return
        }
        val (width, height) = getRealSize()
        this@CollapsibleLayout.isCollapsed = isCollapsed

        animation?.cancel()
        // With a zero measured width there is no size to animate, so the final visibility and
        // height are set directly and alpha is reset to 1.
        if (width == 0) {
            animation = null
            visibility = if (isCollapsed) GONE else VISIBLE
            layoutParams.height = LayoutParams.WRAP_CONTENT
            alpha = 1f
        } else {
            animation =
                AnimationHelper.expandAnimation(this, !isCollapsed, height)
            animation?.start()
        }
    }
}

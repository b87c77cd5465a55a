/*
 * Animates a view's layout height between zero and the height it would take inside its parent,
 * writing the new height into its layout params on every frame and asking for a new layout. The
 * constructor makes the view visible and measures its full height, so the view must already have a
 * parent. An expand animation also sets the height to 0 first. A collapse ends at height 0 but
 * leaves the view VISIBLE.
 */
package com.eldevex.jumboclient.application.ui.animation

import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.Animation
import android.view.animation.Transformation

/** A custom animation that expands or collapses the height of a view */
class ExpandCollapseAnimation(private val type: Type, private val view: View) : Animation() {
    private var fullHeight: Int = 0

    init {
        view.visibility = View.VISIBLE

        if (type == Type.EXPAND) {
            fullHeight = calculateHeight(view)
            // Starts at 0 so the view does not show at full height before the first frame runs.
            view.layoutParams.height = 0
        } else {
            fullHeight = calculateHeight(view)
        }
    }

    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        super.applyTransformation(interpolatedTime, t)

        // With fullHeight 200 and interpolatedTime 0.25, expand gives 50 and collapse gives 150.
        val newHeight: Int = if (type == Type.EXPAND) {
            (fullHeight * interpolatedTime).toInt()
        } else {
            (fullHeight * (1 - interpolatedTime)).toInt()
        }
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

    /**
     * Fixes the width to the parent's measured width minus its horizontal padding and leaves the
     * height unconstrained, so measuredHeight is the height the content wants at that width. The
     * cast to View fails if the view has no parent yet.
     */
    private fun calculateHeight(view: View): Int {
        val parentView = view.parent as View
        val unspecifiedMeasureSpec =
            MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val exactlyWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec(
                parentView.measuredWidth - parentView.paddingLeft - parentView.paddingRight,
                MeasureSpec.EXACTLY
            )
        view.measure(exactlyWidthMeasureSpec, unspecifiedMeasureSpec)

        return view.measuredHeight
    }

    enum class Type {
        COLLAPSE, EXPAND
    }
}

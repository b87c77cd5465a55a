/*
 * Builds view animations: a height-and-fade expand/collapse animator, plus slide and fade
 * animations that keep their final state. Callers receive unstarted animations and start them
 * themselves.
 */
package com.obdalio.uicomponent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation

object AnimationHelper {

    fun expandAnimation(view: View, isOpen: Boolean, height: Int): ValueAnimator {
        view.visibility = View.VISIBLE
        val targetHeight = if (isOpen) height else 0
        // If the view already sits at the target, start from the opposite end; otherwise continue
        // from its current height, so reversing mid-animation has no jump. E.g. height 200,
        // closing at 120: 120→0.
        val initialHeight = if (targetHeight == view.height) {
            if (isOpen) 0 else height
        } else {
            view.height
        }

        return ValueAnimator.ofInt(initialHeight, targetHeight).setDuration(300).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator: ValueAnimator ->
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int

                // Alpha follows the squared height fraction: 100 of 200 gives 0.25, so content
                // fades faster than it shrinks.
                val factor = (animator.animatedValue as Int).toFloat() / height.toFloat()
                view.alpha = factor * factor
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isOpen) {
                        view.visibility = View.GONE
                    }
                    // Restore content-driven height and full opacity so later layout isn't pinned
                    // to the animated value.
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.alpha = 1.0f
                }
            })
        }
    }

    fun createSlideAnimation(fromY: Float, toY: Float, duration: Long = 300): TranslateAnimation {
        return TranslateAnimation(0F, 0F, fromY, toY).apply {
            this.duration = duration
            // Keeps the view at toY after the animation ends.
            fillAfter = true
        }
    }

    fun createFadeAnimation(fromAlpha: Float, toAlpha: Float, duration: Long = 300): AlphaAnimation {
        return AlphaAnimation(fromAlpha, toAlpha).apply {
            this.duration = duration
            fillAfter = true
        }
    }

}

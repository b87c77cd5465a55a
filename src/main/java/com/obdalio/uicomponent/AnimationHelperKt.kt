/*
 * Runs a block when an animation ends and returns the same animation for chaining.
 */
@file:JvmName("AnimationHelperKt")

package com.obdalio.uicomponent

import android.view.animation.Animation

fun Animation.andThen(block: () -> Unit): Animation {
	// Replaces any listener already set on this animation.
	setAnimationListener(object : Animation.AnimationListener {
		override fun onAnimationStart(animation: Animation) {

		}

		override fun onAnimationEnd(animation: Animation) {
			block()
		}

		override fun onAnimationRepeat(animation: Animation) {

		}
	})
	return this
}

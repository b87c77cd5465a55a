package com.obdalio.base.utils

/**
 * Helper function to calculate transitional in/out animations
 *
 * @param progress progressive position between the start and an end module.
 * @param easingFactor progress from which the returned factor starts to decrease.
 *
 * @return [Float] factor between 0 and 1 based on given progress and easing factor.
 */
fun smoothTransition(
    progress: Float,
    easingFactor: Float,
): Float {
    // Returns 1 until progress reaches easingFactor, then falls linearly to 0 at progress 1. For
    // example, easingFactor 0.6 and progress 0.8 give 1 - 0.2 / 0.4 = 0.5.
    return when {
        progress < easingFactor -> 1f
        else -> {
            1f - (progress - easingFactor) / (1f - easingFactor)
        }
    }
}

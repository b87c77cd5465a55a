package com.obdalio.uicompose.animations

import androidx.compose.runtime.staticCompositionLocalOf
import com.airbnb.lottie.compose.LottieConstants

/**
 * How often Lottie animations repeat; [value] is handed to animateLottieCompositionAsState.
 */
data class LottieAnimationIterations(val value: Int)

/**
 * Animations repeat forever unless a smaller count is provided, e.g. to let them settle in tests.
 */
val LocalLottieAnimationIterations = staticCompositionLocalOf {
    LottieAnimationIterations(LottieConstants.IterateForever)
}

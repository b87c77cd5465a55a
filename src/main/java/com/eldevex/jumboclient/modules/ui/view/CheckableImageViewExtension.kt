/*
 * Makes the view pop by animating scaleX and scaleY from 1.5 back to 1.0 with an overshoot, with
 * both animators running at the same time.
 */
package com.eldevex.jumboclient.modules.ui.view

import android.animation.ObjectAnimator
import android.view.animation.OvershootInterpolator

fun CheckableImageView.performHeartAnimation() {
    val animX = ObjectAnimator.ofFloat(this, "scaleX", 1.5f, 1.0f)
    animX.interpolator = OvershootInterpolator()
    animX.start()
    val animY = ObjectAnimator.ofFloat(this, "scaleY", 1.5f, 1.0f)
    animY.interpolator = OvershootInterpolator()
    animY.start()
}

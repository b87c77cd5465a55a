/*
 * Binds a raw Lottie animation resource to the view; null or 0 keeps the current animation.
 */
package com.obdalio.uicomponent.core

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView

@BindingAdapter(value = ["lottie_rawId"])
fun LottieAnimationView.setRawId(rawId: Int?) {
    if (rawId != null && rawId != 0) {
        setAnimation(rawId)
    }
}

/*
 * Plays a raw-resource Lottie animation on a loop, sized by a dimension resource with theme bottom
 * padding. The composition loads asynchronously, and its current value feeds both the progress
 * animation and the drawing call, so both pick up the animation once it has loaded.
 */
package com.obdalio.myjumbo.cells.auth0

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun Auth0Animation(
    modifier: Modifier = Modifier
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_auth0))
    // An iteration count of Int.MAX_VALUE is the value Lottie treats as repeating forever.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = Int.MAX_VALUE,
    )

    LottieAnimation(
        composition = composition.value,
        progress = progress,
        modifier = modifier
            .padding(bottom = KompasTheme.padding.m)
            .height(dimensionResource(id = R.dimen.animation_height))
    )
}

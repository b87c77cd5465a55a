/*
 * Shows a Lottie animation for the empty list state that loops forever. It is loaded from a raw
 * resource and laid out at full width, with a height taken from a dimension resource. Theme
 * padding is applied on all sides, with the larger l size on top.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun EmptyListAnimation() {
    // The composition is delegated state that stays null while the raw resource loads, and
    // LottieAnimation draws nothing until it is ready.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.anim_groceries_empty_state)
    )
    LottieAnimation(
        composition,
        modifier = Modifier
            .padding(
                start = KompasTheme.padding.m,
                top = KompasTheme.padding.l,
                end = KompasTheme.padding.m,
                bottom = KompasTheme.padding.m
            )
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.empty_state_animation_height)),
        iterations = LottieConstants.IterateForever,
    )
}

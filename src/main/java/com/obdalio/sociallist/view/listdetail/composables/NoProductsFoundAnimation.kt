/*
 * Shows a looping Lottie animation from a raw resource as a full-width empty-state visual, with
 * its height taken from a dimension resource.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.resources.R

@Composable
fun NoProductsFoundAnimation() {
    // The composition loads asynchronously and stays null until ready; LottieAnimation draws
    // nothing while it is null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(com.obdalio.libraries.resources.R.raw.anim_no_search_results))

    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.search_empty_state_height)),
        iterations = Int.MAX_VALUE,
    )
}

/*
 * Shows an animation that loops without end, with centered text built from the given query below
 * it, filling the available space with medium horizontal padding. The caller's modifier comes
 * first, and the size and padding are chained after it. The animation's composition and progress
 * are both read through delegated state, so they update this composable as the file loads and as
 * frames advance.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PupEditEmpty(modifier: Modifier = Modifier, query: String) {
    // The composition loads asynchronously and is null until ready; LottieAnimation draws nothing
    // until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.no_result))
    // Progress runs from 0 to 1 and then starts over, so the animation keeps playing for as long
    // as this view is shown.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

    Column(
            modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the bottom padding is non-zero (start, top and end are 0.dp), which separates the
        // animation from the text. The height comes from a dimension resource, and the width is
        // left to the content.
        LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier
                        .padding(0.dp, 0.dp, 0.dp, dimensionResource(id = R.dimen.padding_l))
                        .height(dimensionResource(id = R.dimen.animation_height))
        )
        // The query fills the format argument of the localized string, so an empty query still
        // shows the sentence with a blank slot.
        Text(
                text = stringResource(L10nR.string.pup_edit_not_found, query),
                style = KompasTheme.typography.h5Sans,
                textAlign = TextAlign.Center,
        )
    }
}

/*
 * Shows a full-screen waiting screen during registration: a title and subtitle, a looping Lottie
 * animation, and a loading-state primary button held at the bottom. The composable takes no
 * parameters and keeps no state beyond the animation's composition and progress. Callers therefore
 * only decide when to show it and when to replace it.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
internal fun RegistrationAccountCreationInProgress() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The composition loads asynchronously and is null until ready; the fixed height on
        // LottieAnimation keeps its space reserved meanwhile, so the layout does not jump.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(com.obdalio.libraries.resources.R.raw.anim_alcohol_control),
        )
        // IterateForever restarts progress from 0 to 1 again and again, so the animation loops for
        // as long as this screen stays composed.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
        // The title gets padding m above and below, while the subtitle has only horizontal
        // padding, so it sits directly under the title's bottom gap.
        Text(
            text = textResource(R.string.registration_account_creating_title, true),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
            style = KompasTheme.typography.h3Sans,
        )
        Text(
            text = textResource(R.string.registration_account_creating_subtitle),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
            style = KompasTheme.typography.smallParagraphSans,
        )

        // Only end padding is applied, so the animation is inset on the right but reaches the left
        // edge.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = KompasTheme.padding.m)
                .height(height = dimensionResource(com.obdalio.libraries.resources.R.dimen.registration_progress_anim_height)),
        )

        // Inside the full-size Column, weight 1f takes all leftover height and pushes the divider
        // and button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Divider()
        Spacer(modifier = Modifier.height(height = KompasTheme.padding.m))

        // Button without a label, shown in its loading state while the account is being created
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = KompasTheme.padding.m,
                    vertical = 0.dp,
                ),
            onClick = {},
            text = "",
            isLoading = true,
        )

        // This spacer matches the one above the button, giving an m gap on both sides of it.
        Spacer(modifier = Modifier.height(height = KompasTheme.padding.m))
    }
}

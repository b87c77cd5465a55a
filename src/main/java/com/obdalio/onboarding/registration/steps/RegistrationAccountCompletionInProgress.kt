/*
 * Draws the registration step shown while the account is being completed: a heading, a subheading,
 * a looping animation and a footer whose primary button stays in its loading state. The step takes
 * no parameters and keeps no state besides the animation, so whatever places this step on screen
 * decides how long it stays.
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
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as L

@Composable
fun RegistrationAccountCompletionInProgress() {
    // The column fills the whole screen so that the weighted spacer in the footer has leftover
    // height to take and can push the footer down to the bottom edge.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // <!------ Heading and subheading ------!>
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.anim_alcohol_control),
        )
        // Progress is driven by the loaded composition and repeats without end, so the animation
        // keeps looping for as long as this step stays in composition.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
        // The title is padded on all sides while the subtitle below is padded horizontally only,
        // so the subtitle sits directly under the title with no extra gap.
        Text(
            text = textResource(L.string.registration_account_completing_title, true),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
            style = KompasTheme.typography.h3Sans,
        )
        Text(
            text = textResource(L.string.registration_account_completing_subtitle),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m),
            style = KompasTheme.typography.smallParagraphSans,
        )

        // <!------ Animation ------!>
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = KompasTheme.padding.m)
                .height(dimensionResource(R.dimen.registration_progress_anim_height)),
        )

        // <!------ Footer ------!>
        Spacer(Modifier.weight(1f))
        // The weighted spacer above takes the leftover height, which moves this divider and the
        // button below it to the bottom of the column.
        Divider()
        Spacer(Modifier.height(KompasTheme.padding.m))
        // Button only shows a loading state while the account is being completed
        PrimaryButton(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = "",
            isLoading = true,
        )
        // This bottom spacer matches the one above the button, giving the button equal medium
        // space above and below.
        Spacer(Modifier.height(KompasTheme.padding.m))
    }
}

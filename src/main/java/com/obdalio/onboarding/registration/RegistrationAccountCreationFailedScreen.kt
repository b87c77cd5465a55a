/*
 * Shows the screen for a failed account creation: a looping animation, a title and subtitle, and
 * two buttons that pass the user's choice to the controller, either retrying creation or taking
 * the other exit. The view model's isLoading flow drives both buttons' enabled state and a
 * full-screen progress overlay, so both buttons are disabled while a request is in flight. All
 * content sits inside KompasTheme so the theme's padding and typography values are available.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.onboarding.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationAccountCreationFailedScreen(
    controller: RegistrationAccountCreationFailedController,
    viewModel: RegistrationViewModel
) {
    // The composition loads asynchronously, so composition.value stays null until loading
    // finishes; the progress animator and LottieAnimation both read that same value and show
    // nothing until it arrives.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_account_creation_failed))
    // IterateForever keeps progress cycling from 0 to 1 for as long as the screen stays composed.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = LottieConstants.IterateForever
    )

    // The initial value of false applies before the flow first emits, so the buttons start enabled
    // and no overlay shows on the first frame.
    val isLoading by viewModel.isLoading.collectAsState(initial = false)

    KompasTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.no_registration_top_bar_spacer_failed)))
            Text(
                text = textResource(R.string.registration_account_created_failed_title, true),
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m)
                    .align(Alignment.CenterHorizontally),
                style = KompasTheme.typography.h3Sans
            )
            Text(
                text = textResource(R.string.registration_account_created_failed_subtitle),
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m)
                    .align(Alignment.CenterHorizontally),
                style = KompasTheme.typography.paragraphSans
            )
            // weight(1f) gives the animation all the vertical space left after the texts, divider,
            // buttons and spacers, which pushes the buttons to the bottom of the column.
            LottieAnimation(
                composition = composition.value,
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = KompasTheme.padding.m)
                    .weight(1f)
            )
            Divider()

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            // Disabled while loading, so a retry cannot be started again while one is already
            // running.
            PrimaryButton(
                text = stringResource(R.string.registration_account_created_failed_btn_retry),
                onClick = { controller.retryAccountCreation() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
                isEnabled = !isLoading
            )

            // Shares the same loading condition as the retry button, so neither controller
            // callback can fire while a request is pending.
            TertiaryButton(
                text = stringResource(R.string.registration_account_created_failed_btn_continue),
                onClick = { controller.goToMyJumbo() },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                isEnabled = !isLoading
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.l))
        }

        // Placed after the Column inside the theme, so the overlay is drawn over the whole layout
        // while loading.
        if (isLoading) FullScreenProgressBar()
    }
}

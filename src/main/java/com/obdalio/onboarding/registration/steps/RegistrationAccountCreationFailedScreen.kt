/*
 * Shows the page users see when account creation fails during registration: a title, a subtitle, a
 * looping illustration and two buttons. Both buttons are driven by the shared
 * RegistrationViewModel and get isEnabled = !isLoading, so they are enabled or disabled together.
 * Retry hands the flow's own navController to retryRegistration. Continue first logs the click
 * with trackButtonClick, keyed by the button's string id, and then calls exitFlow with
 * classicNavController. This means the screen needs two controllers: the one for steps inside the
 * flow and the one used to leave it.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The 'Registration account creation failed' page.
 */
@Composable
fun RegistrationAccountCreationFailedScreen(
    navController: NavHostController,
    classicNavController: NavController,
    viewModel: RegistrationViewModel
) {
    // The composition loads asynchronously from the raw resource, so it is null at first and the
    // animation draws nothing until loading finishes.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourcesR.raw.anim_account_creation_failed))
    // IterateForever makes progress cycle from 0 to 1 again and again for as long as the screen is
    // shown.
    val lottieProgress by animateLottieCompositionAsState(lottieComposition, iterations = LottieConstants.IterateForever)

    // The initial value of false keeps both buttons enabled until the view model's flow emits its
    // first value.
    val isLoading by viewModel.isLoading.collectAsState(initial = false)

    // The Column uses Start alignment, so the title, subtitle and Continue button each centre
    // themselves with align. The illustration's weight(1f) takes all height left over by the
    // fixed-size children, which keeps the divider and buttons at the bottom on any screen size.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Text(
            text = textResource(id = R.string.registration_account_created_failed_title, boldToBlack = true),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m)
                .align(Alignment.CenterHorizontally),
            style = KompasTheme.typography.h3Sans
        )

        // Subtitle
        Text(
            text = textResource(id = R.string.registration_account_created_failed_subtitle),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .align(Alignment.CenterHorizontally),
            style = KompasTheme.typography.paragraphSans
        )

        // Illustration
        LottieAnimation(
            composition = lottieComposition,
            progress = lottieProgress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = KompasTheme.padding.m)
                .weight(1f)
        )

        // Separates the flexible illustration area from the fixed action area below it.
        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // BTN - Retry
        PrimaryButton(
            onClick = { viewModel.retryRegistration(navController) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
            text = stringResource(id = R.string.registration_account_created_failed_btn_retry),
            isEnabled = !isLoading
        )

        // BTN - Continue
        TertiaryButton(
            onClick = {
                viewModel.trackButtonClick(R.string.registration_account_created_failed_btn_continue, navController)
                viewModel.exitFlow(classicNavController)
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.registration_account_created_failed_btn_continue),
            isEnabled = !isLoading
        )

        // Leaves a larger gap below the last button than the medium spacing used above it.
        Spacer(modifier = Modifier.height(KompasTheme.padding.l))
    }
}

/*
 * Shows the registration success step as one full-height column of fixed-size spacers, a looping
 * Lottie animation, centred title and subtitle, a divider and a full-width primary button. The
 * animation and a later spacer carry equal weights, so they split whatever height the fixed-size
 * pieces leave. The screen holds no state except the animation's. The two navigation controllers
 * are only passed to the view model on the button tap: the Compose host controller for click
 * tracking, then the classic controller for exitFlow.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.resources.R
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Compose screen for successful account creation in registration.
 *
 * An animation is shown to the customer together with a title and subtitle.
 * Giving the customer the ability to continue with the main "close flow" action.
 */
@Composable
fun RegistrationAccountCreationSuccessScreen(
    navController: NavHostController,
    classicNavController: NavController,
    viewModel: RegistrationViewModel,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The delegated composition stays null until the raw resource has been parsed, so nothing
        // is drawn for the animation at first.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.anim_account_creation_success),
        )

        // IterateForever makes progress loop from 0 to 1 for as long as the screen is shown.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever,
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.no_registration_top_bar_spacer_success)))

        // This weight(1f) pairs with the Spacer weight(1f) further down. If 400dp remain after the
        // fixed children are measured, the animation gets 200dp and the spacer gets 200dp.
        LottieAnimation(
            composition,
            progress,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(end = KompasTheme.padding.m)
                .weight(1f),
        )

        // Only the text box is centred here. Without textAlign, a title that wraps keeps its lines
        // start-aligned inside that box, unlike the subtitle below.
        Text(
            text = textResource(com.obdalio.libraries.l10n.R.string.registration_account_created_success_title, true),
            modifier =
            Modifier
                .padding(
                    horizontal = KompasTheme.padding.m,
                    vertical = KompasTheme.padding.m,
                )
                .align(Alignment.CenterHorizontally),
            style = KompasTheme.typography.h3Sans,
        )

        Text(
            text =
            textResource(com.obdalio.libraries.l10n.R.string.registration_account_created_success_subtitle),
            modifier =
            Modifier
                .padding(
                    horizontal = KompasTheme.padding.m,
                )
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.paragraphSans,
        )

        // This pushes the divider and button toward the bottom.
        Spacer(Modifier.weight(1f))

        Divider()

        Spacer(Modifier.height(KompasTheme.padding.m))

        // The same resource id is both resolved here for the label and passed raw to
        // trackButtonClick below.
        val btnText = stringResource(
            com.obdalio.libraries.l10n.R.string.registration_account_created_success_btn_continue_primary,
        )
        val btnContentModifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)

        // Tracking is called before exitFlow, so the click is reported before the flow is left.
        PrimaryButton(
            onClick = {
                viewModel.trackButtonClick(
                    com.obdalio.libraries.l10n.R.string.registration_account_created_success_btn_continue_primary,
                    navController,
                )
                viewModel.exitFlow(classicNavController)
            },
            modifier = btnContentModifier,
            text = btnText,
        )

        Spacer(Modifier.height(KompasTheme.padding.m))
    }
}

/*
 * Shows the account-type choice step of registration: a title, subtitle and looping animation at
 * the top, with two full-width buttons held at the bottom. The consumer button passes the
 * NavHostController to the view model's B2C start. The business button instead passes the platform
 * URI handler to the B2B start and carries an external-link icon. The screen holds no state of its
 * own, and each choice is handed to RegistrationViewModel.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.buttons.toIcon
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR

@Composable
fun RegistrationAccountTypeScreen(
    navController: NavHostController,
    classicNavController: NavController,
    viewModel: RegistrationViewModel,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The delegated value is null until the raw resource has been parsed, and LottieAnimation
        // receives it as it stands.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourcesR.raw.anim_account_type_selection))
        // IterateForever keeps progress cycling from 0 to 1 for as long as this screen stays in
        // composition.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )

        Text(
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
            text = textResource(R.string.registration_type_title, true),
            style = KompasTheme.typography.h3Sans,
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        Text(
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
            text = stringResource(R.string.registration_type_subtitle),
            style = KompasTheme.typography.paragraphSans,
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // Only end padding is applied, so the animation reaches the left edge while stopping one
        // medium padding short of the right edge.
        LottieAnimation(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = KompasTheme.padding.m),
            composition = composition,
            progress = progress
        )

        // The weight takes all the Column height left after the fixed children, which pushes the
        // divider and both buttons to the bottom. This works only because the Column fills the
        // maximum size.
        Spacer(modifier = Modifier.weight(1f))

        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // Vertical padding is set to zero so the spacers alone set the gaps between the buttons.
        PrimaryButton(
            text = stringResource(R.string.registration_type_consumer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = KompasTheme.padding.m,
                    vertical = 0.dp
                ),
            onClick = {
                viewModel.startB2CRegistration(navController = navController)
            }
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // The URI handler and the icon are read here, during composition, because onClick is not
        // composable and cannot read CompositionLocals or call painterResource.
        val uriHandler = LocalUriHandler.current
        val icon = painterResource(ResourcesR.drawable.ic_external_link)
            .toIcon(dimensionResource(ResourcesR.dimen.icon_size_m))
        // The business path takes the URI handler rather than a nav controller, and is paired with
        // the external-link icon on the right.
        SecondaryButton(
            text = stringResource(R.string.registration_type_business),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = KompasTheme.padding.m,
                    vertical = 0.dp
                ),
            onClick = {
                viewModel.startB2BRegistration(
                    uriHandler,
                )
            },
            rightIcon = icon,
        )
        // Keeps a medium gap between the secondary button and the bottom of the screen.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}

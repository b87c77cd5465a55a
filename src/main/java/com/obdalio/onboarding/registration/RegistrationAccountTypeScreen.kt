/*
 * Draws the first registration step, where the user chooses between consumer and business sign-up,
 * inside KompasTheme. A top bar, title, subtitle and looping Lottie animation fill the top of a
 * full-height column, and a weighted spacer pushes a divider and two buttons to the bottom. The
 * screen keeps no state of its own: navigation goes through the controller, and only the consumer
 * button writes to the shared RegistrationViewModel.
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.onboarding.R
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.buttons.toIcon
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationAccountTypeScreen(
    controller: RegistrationAccountTypeController,
    viewModel: RegistrationViewModel,
) {
    KompasTheme {
        // fillMaxHeight gives the weighted spacer below free space to take; without it the column
        // would wrap its content and the buttons would sit directly under the animation.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The delegated composition is null until the raw animation resource has loaded, so
            // the animation area may be empty for the first frames.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_account_type_selection))
            // IterateForever keeps progress cycling from 0 to 1 for as long as this screen stays
            // composed, so the animation loops instead of stopping on its last frame.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever,
            )

            // Marked as step 1 of 6 with the close icon; whichever icon is shown, pressing it
            // calls controller.goBack().
            RegistrationTopBar(
                modifier = Modifier.padding(
                    horizontal = KompasTheme.padding.s,
                    vertical = KompasTheme.padding.m,
                ),
                onBack = { controller.goBack() },
                step = 1,
                numSteps = 6,
                backButtonIcon = BackButtonIcon.CLOSE,
            )

            // textResource is used instead of stringResource so the boldToBlack option can be
            // applied to the title's styled text.
            Text(
                modifier =
                Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m,
                        vertical = 0.dp,
                    ),
                text = textResource(
                    id = R.string.registration_type_title,
                    boldToBlack = true,
                ),
                style = KompasTheme.typography.h3Sans,
            )

            Spacer(Modifier.height(KompasTheme.padding.m))

            Text(
                modifier =
                Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m,
                        vertical = 0.dp,
                    ),
                text = stringResource(R.string.registration_type_subtitle),
                style = KompasTheme.typography.paragraphSans,
            )

            Spacer(Modifier.height(KompasTheme.padding.m))

            LottieAnimation(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = KompasTheme.padding.m,
                        bottom = 0.dp,
                    ),
                composition = composition,
                progress = progress,
            )

            // weight(1f) claims all height left over in the column, pinning the divider and
            // buttons to the bottom on any screen size.
            Spacer(Modifier.weight(1f))

            Divider()

            Spacer(Modifier.height(KompasTheme.padding.m))

            // The consumer path calls reset() before assigning type = B2C, so the reset cannot
            // undo the type, and only then hands control to startConsumerRegistration().
            PrimaryButton(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = KompasTheme.padding.m,
                        vertical = 0.dp,
                    ),
                text = stringResource(R.string.registration_type_consumer),
                onClick = {
                    viewModel.reset()
                    viewModel.type = UserProfile.UserType.B2C
                    controller.startConsumerRegistration()
                },
            )

            Spacer(Modifier.height(KompasTheme.padding.m))

            // The business path leaves viewModel untouched, so neither reset() nor a type change
            // happens here; the 16.dp icon marks the button with an external link.
            SecondaryButton(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = KompasTheme.padding.m,
                        vertical = 0.dp,
                    ),
                text = stringResource(R.string.registration_type_business),
                rightIcon =
                painterResource(R.drawable.ic_external_link).toIcon(
                    16.dp,
                ),
                onClick = {
                    controller.startBusinessRegistration()
                },
            )

            Spacer(Modifier.height(KompasTheme.padding.m))
        }
    }
}

/*
 * Shows the failure screen for account completion during registration: a title and subtitle from
 * the view model's completionFailureState, a looping animation, a retry button and, when the state
 * allows it, a return button. Both buttons call into RegistrationViewModel and are disabled while
 * its isLoading flow is true. The two navigation controllers are only passed on to the view model,
 * which makes the navigation calls.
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationAccountCompletionFailedScreen(
	navController: NavHostController,
	classicNavController: NavController,
	viewModel: RegistrationViewModel,
) {

	// rememberLottieComposition gives null until the raw resource is parsed, and LottieAnimation
	// draws nothing for a null composition, so the animation can appear a frame or more after the
	// text.
	val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_account_creation_failed))
	val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

	// The initial value false means both buttons start enabled until the flow's first emission.
	val isLoading by viewModel.isLoading.collectAsState(false)
	// Read directly rather than collected, so a change to it only shows if something else
	// recomposes this screen.
	val completionFailureState = viewModel.completionFailureState

	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			modifier = Modifier
				.padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m)
				.align(Alignment.CenterHorizontally),
			text = textResource(completionFailureState.title, true),
			style = KompasTheme.typography.h3Sans
		)

		Text(
			modifier = Modifier
				.padding(horizontal = KompasTheme.padding.m)
				.align(Alignment.CenterHorizontally),
			text = textResource(completionFailureState.subtitle),
			style = KompasTheme.typography.paragraphSans
		)

		// weight with fill = true gives the animation all leftover height in the Column, which
		// pushes the divider and buttons to the bottom edge.
		LottieAnimation(
			modifier = Modifier
				.fillMaxWidth()
				.padding(end = KompasTheme.padding.m)
				.weight(1f, true),
			composition = composition,
			progress = progress,
		)

		Divider()

		Spacer(modifier = Modifier.height(KompasTheme.padding.m))

		// Both controllers go to retryCompletion, so the view model chooses which one to navigate
		// with.
		PrimaryButton(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = KompasTheme.padding.m),
			text = stringResource(L10nR.string.registration_account_completion_failed_btn_retry),
			onClick = {
				viewModel.retryCompletion(navController, classicNavController)
			},
			isEnabled = !isLoading,
		)

		// With showCancel false only the retry button is shown, and the bottom Spacer follows it
		// directly.
		if (completionFailureState.showCancel) {
			// On click, the return button's string resource id is first passed to trackButtonClick
			// with navController, and only then does exitFlow run with classicNavController.
			SecondaryButton(
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						start = KompasTheme.padding.m,
						top = KompasTheme.padding.m,
						end = KompasTheme.padding.m
					),
				text = stringResource(L10nR.string.registration_account_completion_failed_btn_return),
				onClick = {
					viewModel.trackButtonClick(L10nR.string.registration_account_completion_failed_btn_return, navController)
					viewModel.exitFlow(classicNavController)
				},
				isEnabled = !isLoading,
			)
		}

		Spacer(modifier = Modifier.height(KompasTheme.padding.m))
	}
}

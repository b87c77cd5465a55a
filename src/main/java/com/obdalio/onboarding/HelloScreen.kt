/*
 * Builds the onboarding welcome screen in Compose: a header with a centred logo and an optional
 * settings icon, a looping animation, a divider, a title, two account buttons and a skip button.
 * The screen keeps no state of its own apart from the animation's. Every tap goes to the
 * HelloScreenController passed in. isPrimaryFlow only decides which of register or login gets the
 * stronger button style.
 */
package com.obdalio.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Stateless entry point that callers render with their own controller and flags. The given
 * modifier applies only to the outer column, which fills the full height so the animation below
 * has space to grow into.
 */
@Composable
fun HelloScreen(
    controller: HelloScreenController,
    settingsEnabled: Boolean,
    isPrimaryFlow: Boolean,
    modifier: Modifier = Modifier,
) {
    KompasTheme {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A Box lets the settings icon sit at the end on top of the logo row, so showing or
            // hiding the icon never moves the logo off centre.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(KompasTheme.padding.m),
            ) {
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(ResourcesR.drawable.ic_jumbo_logo),
                    contentDescription = stringResource(L10nR.string.onboarding_logo_desc),
                )

                // The settings icon is left out of the composition entirely when disabled, so it
                // takes no space and can't be tapped.
                if (settingsEnabled) {
                    Image(
                        modifier = Modifier.align(Alignment.CenterEnd).clickable { controller.onSettings() },
                        painter = painterResource(ResourcesR.drawable.ic_settings),
                        contentDescription = stringResource(L10nR.string.onboarding_settings_desc),
                    )
                }
            }

            // Takes all the height left after the header and the bottom column through its weight
            // modifier.
            HelloAnimation(modifier = Modifier.padding(end = KompasTheme.padding.m))

            Divider()

            // Holds the title and every button with equal spacing between them.
            Column(
                verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
                modifier = Modifier.padding(KompasTheme.padding.m),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(L10nR.string.onboarding_title),
                    style = KompasTheme.typography.h3SansBlack,
                )

                // True puts register first as the primary button and login below it as secondary.
                // False puts login first as primary and register below it as tertiary.
                if (isPrimaryFlow) {
                    PrimaryFlowButtonContent(controller)
                } else {
                    SecondaryFlowButtonContent(controller)
                }

                // Skip is shown in both flows.
                TertiaryButton(
                    onClick = controller::onSkip,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(L10nR.string.onboarding_skip),
                )
            }
        }
    }
}

/**
 * The ColumnScope receiver limits this helper to use inside a Column. Both buttons stretch to the
 * column's width.
 */
@Composable
private fun ColumnScope.PrimaryFlowButtonContent(controller: HelloScreenController) {
    PrimaryButton(
        onClick = controller::onRegister,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(L10nR.string.onboarding_create_account),
    )

    SecondaryButton(
        onClick = controller::onLogin,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(L10nR.string.onboarding_login),
    )
}

/**
 * Same two actions as the primary flow in reverse order, with register lowered to tertiary style.
 */
@Composable
private fun ColumnScope.SecondaryFlowButtonContent(controller: HelloScreenController) {
    PrimaryButton(
        onClick = controller::onLogin,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(L10nR.string.onboarding_login),
    )

    TertiaryButton(
        onClick = controller::onRegister,
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(L10nR.string.onboarding_create_account),
    )
}

/**
 * The ColumnScope receiver is needed here because the animation's modifier uses weight, which only
 * a Column provides.
 */
@Composable
private fun ColumnScope.HelloAnimation(modifier: Modifier = Modifier) {
    // The composition is parsed from a raw resource and stays null until it is ready.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(ResourcesR.raw.anim_onboarding),
    )

    // Loops the onboarding animation endlessly
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    // The weight is added after the caller's modifier, so the end padding passed in still applies
    // inside the weighted space.
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier.fillMaxWidth().weight(1f),
    )
}

/**
 * Renders once for each Boolean the provider supplies, with settings enabled so the icon shows and
 * a controller whose callbacks do nothing.
 */
@Preview
@Composable
private fun HelloScreenPreview(
    @PreviewParameter(HelloScreenPreviewParameterProvider::class)
    isPrimaryFlow: Boolean,
) {
    HelloScreen(
        controller = object : HelloScreenController {
            override fun onRegister() {}

            override fun onLogin() {}

            override fun onSkip() {}

            override fun onSettings() {}
        },
        settingsEnabled = true,
        isPrimaryFlow = isPrimaryFlow,
    )
}

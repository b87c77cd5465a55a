/*
 * Shows a full-height error screen: a looping Lottie animation, a title and a centered subtitle
 * sit above a divider, with a full-width primary button below them that calls onNavigate. The
 * outer column paints the theme's application background. The inner column takes all spare height,
 * so the divider and button stay at the bottom. The only state kept is the animation's composition
 * and progress.
 */
package com.obdalio.uicompose.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The screen never navigates by itself; the caller decides what a button press does through
 * onNavigate.
 */
@Composable
fun GeneralErrorScreen(
    onNavigate: () -> Unit,
    title: String,
    subTitle: String
) {
    // Composition is null until the raw resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            com.obdalio.libraries.resources.R.raw.anim_general_error_screen
        )
    )
    // IterateForever restarts progress from 0 to 1 endlessly, so the animation loops for as long
    // as the screen is shown.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(KompasTheme.colors.applicationBackground),
    ) {
        // Weight 1f gives this column whatever height the divider, spacers and button leave. This
        // only works because the parent has a bounded height from fillMaxHeight.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier.height(height = dimensionResource(com.obdalio.libraries.resources.R.dimen.compose_general_error_screen_anim_height))
            )

            // No textAlign is set here, unlike the subtitle, so a title that wraps keeps default
            // alignment inside its centered box.
            Text(
                text = title,
                style = KompasTheme.typography.h3Sans,
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m,
                        vertical = KompasTheme.padding.m
                    )
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = subTitle,
                style = KompasTheme.typography.h6Sans,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m,
                        vertical = KompasTheme.padding.m
                    )
                    .align(Alignment.CenterHorizontally)
            )
        }
        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        val continueCd = stringResource(
            id = com.obdalio.libraries.l10n.R.string.general_error_screen_continue_btn
        )

        // Padding comes after fillMaxWidth, so the button spans the width minus the horizontal
        // padding on each side.
        PrimaryButton(
            text = continueCd,
            onClick = onNavigate,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = KompasTheme.padding.m,
                    vertical = KompasTheme.padding.none
                )
        )

        // The trailing spacer keeps the button off the bottom edge.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}

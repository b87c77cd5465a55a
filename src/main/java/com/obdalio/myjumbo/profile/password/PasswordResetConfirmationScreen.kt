/*
 * Shows a confirmation screen made of a top bar with a single back icon and a body holding a
 * title, a description and a looping animation. The screen composable passes `onBackPressed` to
 * the top bar icon. It also hands the scaffold's content padding to the public content composable.
 * The preview renders that content on its own inside the theme.
 */
package com.obdalio.myjumbo.profile.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

@Composable
fun PasswordResetConfirmationScreen(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The `it` given to `content` is the scaffold's inner padding. Applying it keeps the body from
    // drawing under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            JumboTopBar(
                title = "",
                actions = {
                    TopAppBarActionIcon(
                        onClick = onBackPressed,
                        painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.ic_back_button),
                        contentDescription = null,
                        tint = KompasTheme.colors.colorBlack,
                    )
                },
                elevation = 0.dp,
            )
        },
        content = { PasswordResetConfirmationContent(Modifier.padding(it)) },
    )
}

@Composable
fun PasswordResetConfirmationContent(modifier: Modifier = Modifier) {
    // `fillMaxSize` gives the column the full height, so the weighted animation has space left to
    // fill. `spacedBy` puts a `padding.m` gap between each pair of the three children.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
    ) {
        Text(
            text = stringResource(id = com.obdalio.libraries.l10n.R.string.password_reset_confirmation_title),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
            style = KompasTheme.typography.h3SansBlack,
        )

        Text(
            text = stringResource(id = com.obdalio.libraries.l10n.R.string.password_reset_confirmation_description),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
            style = KompasTheme.typography.paragraphSans,
        )

        // `weight(1f)` gives the animation whatever height is left after both texts are measured.
        // This modifier only exists in `ColumnScope`, so it has to be built inside the `Column`.
        PasswordResetConfirmationAnimation(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m)
                .weight(1f),
        )
    }
}

@Composable
private fun PasswordResetConfirmationAnimation(modifier: Modifier = Modifier) {
    // The composition is null until the raw resource has loaded. Progress runs from 0 to 1 and
    // restarts endlessly because of `IterateForever`.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.obdalio.libraries.resources.R.raw.anim_notification),
    )
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(composition, progress, modifier)
}

/**
 * Only the content is previewed, so no back callback is needed. `KompasTheme` supplies the colors,
 * padding and typography the content reads.
 */
@Composable
@Preview
private fun PasswordResetConfirmationScreenPreview() {
    KompasTheme {
        PasswordResetConfirmationContent()
    }
}

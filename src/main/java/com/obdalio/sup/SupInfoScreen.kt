/*
 * Builds a stateless Compose screen that explains a feature: a close icon, a looping Lottie
 * animation, a centred title and description, and two full-width buttons. The caller supplies
 * every action. The close icon and the primary button both call onClose, and the secondary button
 * hands supInfoUrl to onOpenUrl. The only state is inside the private animation composable, which
 * loads and loops a raw Lottie resource. A preview renders the screen inside KompasTheme.
 */
package com.obdalio.sup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Navigation and URL opening are left to the caller's callbacks, so this composable only lays out
 * content and forwards clicks.
 */
@Composable
fun SupInfoScreen(
    supInfoUrl: String,
    onClose: () -> Unit,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only on this outer column. Children use their own modifiers and
    // are centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full-width row with End arrangement pushes the single close icon to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = KompasTheme.padding.s),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(
                onClick = { onClose() },
            ) {
                Icon(
                    tint = KompasTheme.colors.purple,
                    painter = painterResource(id = ResourcesR.drawable.ic_close),
                    contentDescription = null,
                )
            }
        }
        // Padding comes after the fixed height from the dimension resource, so the top padding is
        // taken from inside that height. This shrinks the drawing area rather than adding space
        // above it.
        SupInfoAnimation(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.sup_anim_height))
                .padding(top = KompasTheme.padding.m)
        )
        Text(
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.l),
            text = stringResource(id = L10nR.string.sup_bottom_sheet_title),
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.h3SansBlack,
        )
        Text(
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.m),
            text = stringResource(id = L10nR.string.sup_bottom_sheet_description),
            textAlign = TextAlign.Center,
            style = KompasTheme.typography.smallParagraphSans,
        )
        // This button calls the same callback as the close icon, so both paths dismiss the screen
        // the same way.
        PrimaryButton(
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.l),
            text = stringResource(id = L10nR.string.sup_bottom_sheet_primary_btn_text),
        )
        // The lambda passes supInfoUrl unchanged, leaving the caller to decide how the link is
        // opened.
        SecondaryButton(
            onClick = { onOpenUrl(supInfoUrl) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.s, bottom = KompasTheme.padding.m),
            text = stringResource(id = L10nR.string.sup_bottom_sheet_secondary_btn_text),
            rightIcon = ButtonIcon.Painter(
                painterResource(id = ResourcesR.drawable.ic_external_link),
                dimensionResource(id = ResourcesR.dimen.button_icon_size),
            )
        )
    }
}

@Composable
private fun SupInfoAnimation(
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously and stays null until the raw resource is parsed. Until
    // then LottieAnimation draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourcesR.raw.anim_sup_info))
    // With IterateForever, progress keeps cycling from 0 to 1 for as long as this composable stays
    // in composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )
}

/**
 * The preview uses no-op callbacks, so clicks in it do nothing.
 */
@Preview(showSystemUi = true)
@Composable
private fun SupInfoScreenPreview() {
    KompasTheme {
        SupInfoScreen(
            supInfoUrl = "",
            onClose = {},
            onOpenUrl = {},
        )
    }
}

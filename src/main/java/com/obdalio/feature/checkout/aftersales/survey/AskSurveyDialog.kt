/*
 * Registers a survey prompt as a dialog destination in the checkout navigation graph and draws it
 * with Compose. The extension function builds the graph entry and wires each of the dialog's three
 * actions to the checkout view model. The private composable only lays out the content and
 * forwards taps to the callbacks it receives, holding no state of its own beyond a remembered
 * interaction source. The preview renders the same composable with no-op callbacks.
 */
package com.obdalio.feature.checkout.aftersales.survey

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.destinations.AskSurveyDestination
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Callers add this to a navigation graph, passing the shared checkout view model plus a navigation
 * lambda for the feedback screen.
 */
fun NavGraphBuilder.askSurvey(
    checkoutViewModel: CheckoutViewModel,
    navigateToFeedback: () -> Unit,
) {
    // The route comes from AskSurveyDestination, so navigating to that destination shows this
    // dialog on top of the current screen.
    dialog(AskSurveyDestination.destination) {
        // Giving feedback first runs the navigation lambda and then reports the choice to the view
        // model; the other two actions map directly to view model methods.
        AskSurveyDialog(
            onGiveFeedback = {
                navigateToFeedback()
                checkoutViewModel.onShowSurvey()
            },
            onDismiss = checkoutViewModel::onDismissSurvey,
            onNotShowAgain = checkoutViewModel::onNeverShowSurvey,
        )
    }
}

@Composable
private fun AskSurveyDialog(
    modifier: Modifier = Modifier,
    onGiveFeedback: () -> Unit,
    onDismiss: () -> Unit,
    onNotShowAgain: () -> Unit,
) {
    // The dismiss request handler is empty, so tapping outside or pressing back runs no callback;
    // the dialog reacts only to its three actions.
    Dialog(
        onDismissRequest = { },
    ) {
        // The border and the surface share one shape, so the stroke follows the rounded corners.
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_s))
        val stroke = BorderStroke(
            dimensionResource(id = R.dimen.dialog_border_width),
            KompasTheme.colors.colorGrayLighten80,
        )
        // The caller's modifier is applied only here; inner layouts start from a fresh Modifier.
        Surface(
            shape = shape,
            border = stroke,
            modifier = modifier,
        ) {
            // Items are centred, with medium spacing between the icon, the texts, the primary
            // button and the group of secondary actions.
            Column(
                modifier = Modifier.padding(KompasTheme.padding.ml),
                verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null content description makes accessibility services skip this decorative
                // icon.
                Image(
                    painter = painterResource(id = R.drawable.icon_core_givefeedback),
                    contentDescription = null,
                )

                Text(
                    text = stringResource(id = L10nR.string.checkout_title_appFeedback_neutral),
                    style = KompasTheme.typography.h3SansBold,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(id = L10nR.string.checkout_label_appFeedback_neutral),
                    style = KompasTheme.typography.h5Sans,
                    textAlign = TextAlign.Center,
                )

                PrimaryButton(
                    onClick = onGiveFeedback,
                    text = stringResource(id = L10nR.string.checkout_button_giveUsFeedback_appFeedback_neutral),
                    modifier = Modifier.fillMaxWidth(),
                )

                // The two lower actions sit closer together, using small spacing instead of the
                // outer column's medium spacing.
                Column(
                    verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TertiaryButton(
                        text = stringResource(id = L10nR.string.checkout_button_notRightNow_rateTheApp),
                        onClick = onDismiss,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Remembering the source keeps one instance across recompositions of the
                    // clickable text.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Plain text acting as a button, without ripple indication
                    Text(
                        text = textResource(id = L10nR.string.checkout_button_neverEver_rateTheApp),
                        style = KompasTheme.typography.h6SansBold.copy(color = KompasTheme.colors.colorGray),
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onNotShowAgain() },
                        ),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewAskSurveyDialog() {
    // The theme wrapper is needed because the dialog reads its colours, padding and typography
    // from KompasTheme.
    KompasTheme {
        AskSurveyDialog(
            onGiveFeedback = {},
            onDismiss = {},
            onNotShowAgain = {},
        )
    }
}

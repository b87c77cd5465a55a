/*
 * Registers and draws a feedback prompt as a dialog destination in the checkout navigation graph.
 * askSurvey binds AskSurveyDialog to AskSurveyDestination.destination and routes its three choices
 * to CheckoutViewModel. The dialog keeps no state of its own and hands each choice back through a
 * lambda, leaving the outcome to the caller. Choosing to give feedback first navigates to the
 * feedback screen and then notifies the view model.
 */
package com.obdalio.feature.checkout.aftersales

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

import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.destinations.AskSurveyDestination
import com.obdalio.libraries.resources.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

fun NavGraphBuilder.askSurvey(checkoutViewModel: CheckoutViewModel, navigateToFeedback: () -> Unit) {
    dialog(AskSurveyDestination.destination) {
        // The feedback lambda calls navigateToFeedback before onShowSurvey, while the dismiss and
        // never-show actions are passed as method references, so nothing else runs around those
        // two calls.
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
internal fun AskSurveyDialog(
    modifier: Modifier = Modifier,
    onGiveFeedback: () -> Unit,
    onDismiss: () -> Unit,
    onNotShowAgain: () -> Unit,
) {
    // onDismissRequest is an empty lambda, so back presses and taps outside the dialog do not
    // close it and none of the three callbacks fires for them.
    Dialog(onDismissRequest = {}) {
        // The shape and border are built from dimension resources, and the border uses the theme's
        // light gray, so the frame follows the shared design values.
        val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_s))
        val border = BorderStroke(dimensionResource(R.dimen.dialog_border_width), KompasTheme.colors.colorGrayLighten80)
        Surface(
            modifier = modifier,
            shape = shape,
            border = border,
        ) {
            Column(
                modifier = Modifier.padding(KompasTheme.padding.ml),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the texts and buttons.
                Image(
                    painter = painterResource(R.drawable.icon_core_givefeedback),
                    contentDescription = null,
                )
                Text(
                    stringResource(L10nR.string.checkout_title_appFeedback_neutral),
                    textAlign = TextAlign.Center,
                    style = KompasTheme.typography.h3SansBold
                )
                Text(
                    stringResource(L10nR.string.checkout_label_appFeedback_neutral),
                    textAlign = TextAlign.Center,
                    style = KompasTheme.typography.h5Sans,
                )
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(L10nR.string.checkout_button_giveUsFeedback_appFeedback_neutral),
                    onClick = onGiveFeedback,
                )
                // The two secondary actions sit in their own column so they are spaced by
                // padding.s, closer to each other than the padding.m gap between the outer
                // elements.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s)
                ) {
                    TertiaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(L10nR.string.checkout_button_notRightNow_rateTheApp),
                        onClick = onDismiss,
                    )
                    // The never-show choice is a plain Text made clickable instead of a button.
                    // indication = null removes the press ripple, and the remembered
                    // MutableInteractionSource keeps one interaction source across recompositions.
                    Text(
                        text = textResource(L10nR.string.checkout_button_neverEver_rateTheApp),
                        style = KompasTheme.typography.h6SansBold.copy(color = KompasTheme.colors.colorGray),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onNotShowAgain,
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps the dialog in KompasTheme because the composable reads its colors, padding and
 * typography. The callbacks are no-ops, so clicks in the preview do nothing.
 */
@Preview
@Composable
private fun PreviewAskSurveyDialog() {
    KompasTheme {
        AskSurveyDialog(
            onGiveFeedback = {},
            onDismiss = {},
            onNotShowAgain = {},
        )
    }
}

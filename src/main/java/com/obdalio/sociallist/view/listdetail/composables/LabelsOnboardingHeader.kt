/*
 * Shows a dismissible onboarding message about labels inside a column, sliding it open and closed
 * as show changes. Tapping close goes to actions.closeLabelsOnboardingHeader, and an impression is
 * tracked with the resolved title while the header is shown.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions

@Composable
fun ColumnScope.LabelsOnboardingHeader(
    show: Boolean,
    actions: ListDetailScreenActions
) {
    val labelsOnboardingTitle = stringResource(R.string.onboarding_labels_title)
    val labelsOnboardingMessage = stringResource(R.string.onboarding_labels_message)

    AnimatedVisibility(
        visible = show,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        OnboardingMessage(
            labelsOnboardingTitle,
            labelsOnboardingMessage,
            actions.closeLabelsOnboardingHeader
        )
    }

    // Keyed on show, so the effect runs again only when show changes. An impression is tracked on
    // first composition with show true and each time it flips to true, not on every recomposition.
    LaunchedEffect(show) {
        if (show) {
            actions.trackLabelOnboardingImpression(labelsOnboardingTitle)
        }
    }
}

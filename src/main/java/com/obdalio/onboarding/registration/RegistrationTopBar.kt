/*
 * Draws the registration wizard's header row. A back control on the left is chosen by
 * BackButtonIcon, and a weighted spacer pushes a step indicator to the right edge.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.components.WizardStepIndicator
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationTopBar(
    modifier: Modifier = Modifier,
    step: Int,
    numSteps: Int,
    onBack: () -> Unit = {},
    backButtonIcon: BackButtonIcon = BackButtonIcon.CHEVRON,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // CHEVRON and CLOSE both call onBack when clicked, and only CLOSE gets start padding. NONE
        // draws nothing, but the spacer still keeps the indicator at the end of the row.
        when (backButtonIcon) {
            BackButtonIcon.CHEVRON -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = stringResource(id = L10nR.string.content_description_back),
                    modifier = Modifier.clickable(onClick = onBack),
                )
            }
            BackButtonIcon.CLOSE -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = L10nR.string.content_description_close),
                    modifier = Modifier
                        .padding(start = KompasTheme.padding.xs)
                        .clickable(onClick = onBack),
                )
            }
            BackButtonIcon.NONE -> Unit
        }
        Spacer(Modifier.weight(1f))
        // The indicator is hidden when either value is zero or negative. For example, the view
        // model passes step 0 for COMPLETION_ENTRY and for any step that the flow's index table
        // does not list.
        if (step > 0 && numSteps > 0) {
            WizardStepIndicator(step, numSteps)
        }
    }
}

/**
 * Renders step 1 of 6 with the default chevron and a back action that does nothing.
 */
@Preview
@Composable
internal fun RegistrationTopBarPreview() = RegistrationTopBar(
    step = 1,
    numSteps = 6,
)

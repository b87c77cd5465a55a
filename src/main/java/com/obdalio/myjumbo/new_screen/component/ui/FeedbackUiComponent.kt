/*
 * Shows a feedback prompt with a title, a tilted heart image and yes/no buttons, and reports the
 * user's answer through the given actions. The prompt appears only while both the component's own
 * flag and a local saveable flag are true. Either button clears the local flag first, then passes
 * the answer as a Boolean.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.l10n.R as L
import com.obdalio.libraries.resources.R
import com.obdalio.myjumbo.new_screen.component.FeedbackComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.FeedbackUiComponentActions
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun FeedbackUiComponent(
    component: FeedbackComponent,
    actions: FeedbackUiComponentActions,
    modifier: Modifier = Modifier
) {
    // Hidden locally once the user has answered
    var isVisible by rememberSaveable {
        // rememberSaveable keeps the answered state across configuration changes, so a rotation
        // does not bring the prompt back.
        mutableStateOf(true)
    }

    // The caller can hide the prompt through component.isVisible, and the user hides it by
    // answering. When either flag is false nothing is emitted, so the passed modifier takes no
    // space.
    if (component.isVisible && isVisible) {
        // The caller's modifier comes first, then full width, side padding and the component's own
        // top and bottom spacing.
        Column(
            modifier = Modifier
                .then(modifier)
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m)
                .componentPadding(
                    topPadding = component.topPadding,
                    bottomPadding = component.bottomPadding
                ),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(id = L.string.app_feedback),
                    style = KompasTheme.typography.h3SansBlack
                )
                // With a null contentDescription, screen readers skip the heart. rotate only
                // changes drawing, so the image keeps its square layout size.
                Image(
                    painter = painterResource(id = R.drawable.heart_fav),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.feedback_heart_size))
                        .rotate(17.15f),
                )
            }
            // Both buttons use weight(1f), so they split the width left after the sm gap equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.sm),
                verticalAlignment = Alignment.Top,
            ) {
                // The local flag is cleared before the callback runs, so the prompt hides on
                // recomposition even if component.isVisible stays true. Yes reports true.
                SecondaryButton(
                    onClick = {
                        isVisible = false
                        actions.onUserFeedback(true)
                    },
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = L.string.core_button_yes),
                )
                // Same order as the yes button, reporting false.
                SecondaryButton(
                    onClick = {
                        isVisible = false
                        actions.onUserFeedback(false)
                    },
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = L.string.core_button_no),
                )
            }
        }
    }
}

@Preview
@Composable
private fun FeedbackUiComponentPreview() {
    // Null paddings and default actions are enough to render the preview; the 16dp vertical
    // spacing comes from the modifier.
    FeedbackUiComponent(
        component = FeedbackComponent(topPadding = null, bottomPadding = null),
        actions = FeedbackUiComponentActions(),
        modifier = Modifier.padding(vertical = 16.dp)
    )
}

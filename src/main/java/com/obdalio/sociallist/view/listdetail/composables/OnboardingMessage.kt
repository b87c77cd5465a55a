/*
 * Shows a banner with a bold title and a message stacked on the left and a close button on the
 * right, on a light primary background. Closing is only reported through onCloseClicked. The
 * composable keeps no visibility state, so the caller must stop rendering it.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OnboardingMessage(
    title: String,
    message: String,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(KompasTheme.colors.colorPrimaryLighten60)
            .padding(vertical = KompasTheme.padding.s)
            .padding(
                start = KompasTheme.padding.m,
                end = KompasTheme.padding.s,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = KompasTheme.typography.h6SansBold,
            )

            Text(
                text = message,
                style = KompasTheme.typography.h6Sans,
            )
        }

        IconButton(
            onClick = onCloseClicked,
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LabelOnboardingHeaderPreview() {
    KompasTheme {
        OnboardingMessage(
            title = "Job's boodschappenlijstje",
            message = "Voeg producten toe via de bovenste regel",
            onCloseClicked = {},
        )
    }
}

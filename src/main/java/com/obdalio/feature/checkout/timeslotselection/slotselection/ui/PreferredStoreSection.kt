/*
 * Renders a checkout row with a localized title above the given store name and, optionally, a
 * button for changing the store. The text column takes the width the button leaves, and the button
 * sits to its right. The composable holds no state: the caller decides visibility and the
 * isCtaEnabled value, and clicks are only forwarded to onChangeStoreClicked.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.extensions.spDimensionResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R

@Composable
internal fun PreferredStoreSection(
    storeName: String,
    showChangeStoreButton: Boolean,
    isCtaEnabled: Boolean,
    onChangeStoreClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The two padding calls give horizontal and top spacing but no bottom spacing, so any space
    // below the row must come from the caller's modifier or the next element.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = KompasTheme.padding.m)
                .padding(top = KompasTheme.padding.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) makes the column take only the width the button leaves, so a long store name
        // wraps instead of pushing the button out of the row.
        Column(
            modifier =
                Modifier
                    .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = com.obdalio.libraries.l10n.R.string.preferred_store_section_title),
                style =
                    KompasTheme.typography.h6Sans.copy(
                        fontSize = spDimensionResource(R.dimen.preferred_store_font_size)
                    )
            )
            // This uses the same font size dimension as the title and differs from it only in the
            // bold style.
            Text(
                text = storeName,
                style =
                    KompasTheme.typography.h6SansBold.copy(
                        fontSize = spDimensionResource(R.dimen.preferred_store_font_size)
                    )
            )
        }
        // When this is false nothing else is placed, so the weighted column fills the whole row.
        if (showChangeStoreButton) {
            SecondaryButton(
                { onChangeStoreClicked() },
                Modifier
                    .padding(start = dimensionResource(id = R.dimen.change_store_button_padding))
                    .defaultMinSize(
                        minWidth = dimensionResource(R.dimen.change_store_button_min_size)
                    ),
                stringResource(com.obdalio.libraries.l10n.R.string.change_preferred_store),
                isCtaEnabled
            )
        }
    }
}

@Preview
@Composable
private fun PreviewPreferredStoreSection() {
    KompasTheme {
        // The button is shown with a CTA value of true, the click is a no-op and the default
        // modifier is used.
        PreferredStoreSection("PLNA2636", true, true, {})
    }
}

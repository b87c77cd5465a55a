/*
 * Renders one store as a row: the store name and a two-line address are stacked on the left, and a
 * choose button sits on the right. Callers may slot extra composable content under the address.
 * The button only forwards clicks to the supplied callback. A preview shows the row inside the
 * theme with sample data.
 */
package com.obdalio.feature.checkout.timeslotselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.Store
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The caller's modifier is applied only to the outer row, which always fills the available width.
 */
@Composable
public fun StoreItem(
    modifier: Modifier = Modifier,
    store: Store,
    onStoreSelected: () -> Unit,
    content: @Composable (() -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives this column all the width the button leaves, so long names or
        // addresses wrap instead of pushing the button aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = store.name,
                style = KompasTheme.typography.h6SansBold
            )
            // Address and city are joined by a newline, so "Sample Street 1" and "1000AA,
            // Sampletown" render as two lines.
            Text(
                text = listOf(store.address, store.city).joinToString("\n"),
                style = KompasTheme.typography.h6Sans
            )

            // When content is null nothing is emitted, so no extra top padding appears below the
            // address.
            content?.let {
                Column(modifier = Modifier.padding(top = KompasTheme.padding.xs)) {
                    it.invoke()
                }
            }
        }

        // The button keeps its own width, and its label comes from the localized string resources.
        PrimaryButton(
            onClick = { onStoreSelected() },
            text = stringResource(R.string.pup_edit_choose)
        )
    }
}

@Preview
@Composable
private fun PreviewStoreItem() {
    KompasTheme {
        StoreItem(
            modifier = Modifier.padding(16.dp),
            store = Store(
                id = "43102",
                name = "Example Store",
                address = "Sample Street 1",
                city = "1000AA, Sampletown",
            ),
            onStoreSelected = { /* Do nothing. */ },
            content = {
                Text(
                    text = "X km weg",
                    style = KompasTheme.typography.h6Sans
                )
            }
        )
    }
}

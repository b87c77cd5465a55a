/*
 * Lays out a full-width padded row. A weighted text column holds a bold title over a description,
 * and a circular edit icon at the end runs onClick. The preview wraps the row in KompasTheme with
 * an empty callback.
 */
package com.obdalio.myjumbo.profile.ui.components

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
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.icons.CircularIcon
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Profile row for the allergen preferences; the edit icon calls onClick, which opens the allergen
 * selection.
 */
@Composable
fun AllergensItem(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so it is applied before the full width and the inner
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the column only the width left over by the icon, so long text wraps
        // instead of pushing the icon out of the row.
        Column(
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.profile_allergens_title),
                style = KompasTheme.typography.h6SansBold
            )
            Text(
                text = stringResource(R.string.profile_allergens_description),
                style = KompasTheme.typography.h6Sans
            )
        }
        // This repeats the row's Top alignment, which keeps the icon level with the title when the
        // description wraps.
        CircularIcon(com.obdalio.libraries.resources.R.drawable.ic_edit_bold, onClick, Modifier.align(Alignment.Top))
    }
}

@Preview
@Composable
private fun PreviewAllergensItem() {
    KompasTheme {
        AllergensItem(onClick = {})
    }
}

/*
 * Shows the cookie-settings row of the profile screen, with a localized title and description
 * stacked on the left and a circular edit icon on the right. The composable holds no state.
 * Tapping the icon calls the caller's onEditClicked, so the caller decides what editing cookies
 * means.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.icons.CircularIcon
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CookiesItem(modifier: Modifier = Modifier, onEditClicked: () -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s), verticalAlignment = Alignment.Top) {
        // The weight of 1f lets the text column take all the width the icon leaves, so a long
        // description wraps instead of pushing the icon out of the row.
        Column(
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.profile_cookie_settings_title),
                style = KompasTheme.typography.h6SansBold
            )
            Text(
                text = stringResource(R.string.profile_cookie_settings_description),
                style = KompasTheme.typography.h6Sans
            )
        }
        // Aligning the icon to the top keeps it level with the title when the description spans
        // several lines.
        CircularIcon(com.obdalio.libraries.resources.R.drawable.ic_edit_bold, onEditClicked, Modifier.align(Alignment.Top))
    }
}

@Preview
@Composable
private fun PreviewCookiesItem() {
    KompasTheme {
        // The trailing lambda fills onEditClicked with a no-op, because the preview only draws the
        // row.
        CookiesItem {}
    }
}

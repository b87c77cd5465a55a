/*
 * Shows a push-notification settings card: a bold heading, then switch rows for transactional and
 * commercial notifications with a divider between them. The composable keeps no state of its own.
 * Each row's current value and click callback come from the caller and are passed straight through
 * to ProfileSwitchItem.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PushPreferencesItem(
    modifier: Modifier = Modifier,
    transactionalNotificationsEnabled: Boolean,
    commercialNotificationsEnabled: Boolean,
    onTransactionalNotificationsClicked: (Boolean) -> Unit,
    onCommercialNotificationsClicked: (Boolean) -> Unit,
) {
    // Outer padding and vertical spacing both use the theme's medium padding. The gap between
    // heading, rows and divider therefore matches the card's inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
    ) {
        Text(
            text = stringResource(R.string.myJumbo_label_pushPreferences),
            style = KompasTheme.typography.h5SansBold,
        )

        ProfileSwitchItem(
            title = stringResource(R.string.myJumbo_header_transactional),
            content = stringResource(R.string.myJumbo_label_transactionalContent),
            isSwitchEnabled = transactionalNotificationsEnabled,
            onSwitchClicked = onTransactionalNotificationsClicked,
        )

        KompasDivider()

        // This row is wired the same way as the transactional row. Mixing up a flag or callback
        // between the two rows would make one switch drive the other preference.
        ProfileSwitchItem(
            title = stringResource(R.string.myJumbo_header_commercial),
            content = stringResource(R.string.myJumbo_label_commercialContent),
            isSwitchEnabled = commercialNotificationsEnabled,
            onSwitchClicked = onCommercialNotificationsClicked,
        )
    }
}

@Preview
@Composable
private fun PreviewPrivacyItem() {
    KompasTheme {
        // Both flags are false and both callbacks do nothing, so the preview renders both
        // preferences as disabled and ignores clicks.
        PushPreferencesItem(
            transactionalNotificationsEnabled = false,
            commercialNotificationsEnabled = false,
            onTransactionalNotificationsClicked = {},
            onCommercialNotificationsClicked = {}
        )
    }
}

/*
 * Picks a disclaimer string by user type and shows it as grey text with theme padding.
 */
package com.obdalio.order.ui.components.disclaimers

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun BtwDisclaimerSection(modifier: Modifier = Modifier, userType: UserProfile.UserType) {
    // Only B2B and B2BSUB get a message. Any other user type gives an empty string, but the Text
    // below is still composed, so its vertical padding still takes up space.
    val message = when (userType) {
        UserProfile.UserType.B2B ->
            stringResource(id = L10nR.string.order_btw_disclaimer_b2b)

        UserProfile.UserType.B2BSUB ->
            stringResource(id = L10nR.string.order_btw_disclaimer_b2bsub)

        else -> ""
    }

    Text(
        text = message,
        modifier = modifier.padding(
            horizontal = KompasTheme.padding.m,
            vertical = KompasTheme.padding.s
        ),
        style = KompasTheme.typography.h6Sans.copy(color = KompasTheme.colors.colorGray)
    )
}

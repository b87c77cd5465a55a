/*
 * Lays out the content of a login prompt as a full-width column: a close icon at the top right, an
 * animation, a centred title, a description, and two stacked buttons. The component holds no
 * state. It only forwards taps to the caller's lambdas: onLogin for the primary button, and
 * onDismiss for both the close icon and the secondary button. A preview renders it inside the
 * theme with no-op callbacks.
 */
package com.obdalio.myjumbo.cells.auth0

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun Auth0BottomSheet(
    modifier: Modifier = Modifier,
    onLogin: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its settings are applied before the full
    // width and the theme padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arrangement.End pushes the close icon to the right edge, while the rest of the column
        // stays start-aligned.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            IconClose(onDismiss)
        }
        Auth0Animation()
        Text(
            text = stringResource(R.string.my_jumbo_auth0_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = KompasTheme.padding.s),
            style = KompasTheme.typography.h3SansBlack,
            textAlign = TextAlign.Center
        )
        // No textAlign is set here, so the description keeps start alignment, unlike the centred
        // title.
        Text(
            text = stringResource(R.string.my_jumbo_auth0_bottomsheet_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = KompasTheme.padding.l),
            style = KompasTheme.typography.h6Sans
        )
        // onLogin is passed straight through, so closing the sheet after login is up to the
        // caller.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = KompasTheme.padding.s),
            onClick = onLogin
        ) {
            Text(stringResource(R.string.view_more_login_page_button_label))
        }
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onDismiss
        ) {
            Text(stringResource(R.string.auth0_later_cta))
        }
    }
}

@Composable
@Preview
private fun PreviewAuth0BottomSheet() {
    // The theme wrapper is needed because the padding and typography values are read from
    // KompasTheme.
    KompasTheme {
        Auth0BottomSheet(
            onLogin = {},
            onDismiss = {}
        )
    }
}

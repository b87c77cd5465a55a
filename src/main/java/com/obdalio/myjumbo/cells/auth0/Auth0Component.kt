/*
 * Renders a call-to-action card: a bold title, a description, a small gap, then a primary button
 * whose click is passed straight to the caller's onClick. The card holds no state of its own. The
 * preview shows it inside KompasTheme with a no-op click.
 */
package com.obdalio.myjumbo.cells.auth0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun Auth0Component(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before the background and then the padding. Because the
    // background comes before the padding, the rounded tint covers the padded area and the content
    // sits inset within it.
    Column(
        modifier = modifier
            .background(
                color = KompasTheme.colors.colorPrimaryLighten90,
                shape = RoundedCornerShape(dimensionResource(id = ResourcesR.dimen.radius_s)),
            )
            .padding(all = KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = L10nR.string.my_jumbo_auth0_title),
            style = KompasTheme.typography.h6SansBold,
        )

        Text(
            text = stringResource(id = L10nR.string.my_jumbo_auth0_description),
            style = KompasTheme.typography.h6Sans,
        )

        // This spacer is the only gap in the column, because Arrangement.Top adds no spacing
        // between children, so the title and description sit flush.
        Spacer(modifier = Modifier.height(KompasTheme.padding.s))

        // The button label uses the same string resource as authButtonText in the bottom sheet
        // content.
        PrimaryButton(
            onClick = onClick,
            text = stringResource(id = L10nR.string.my_jumbo_auth0_button),
        )
    }
}

@Preview()
@Composable
fun Auth0ComponentPreview() {
    // Wrapping the card in KompasTheme lets the preview render with the theme values the card
    // reads.
    KompasTheme {
        Auth0Component(onClick = {})
    }
}

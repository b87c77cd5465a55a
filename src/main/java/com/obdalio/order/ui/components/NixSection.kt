/*
 * Shows a full-width column with a logo image above a grey disclaimer line, both read from shared
 * resource modules. The caller's modifier is applied first, so its settings come before the
 * column's own full width and padding.
 */
package com.obdalio.order.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun NixSection(modifier: Modifier = Modifier) {
    // The bottom padding uses the smaller s step while the other three sides use m. spacedBy puts
    // an s-sized gap only between the two children, not before or after them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = KompasTheme.padding.m,
                top = KompasTheme.padding.m,
                end = KompasTheme.padding.m,
                bottom = KompasTheme.padding.s
            ),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s)
    ) {

        // A null contentDescription makes accessibility services skip the logo. Its width and
        // height come from dimension resources, so they can change per configuration without code
        // changes.
        Image(
            painter = painterResource(id = R.drawable.ic_nix18_logo),
            contentDescription = null,
            modifier = Modifier.size(
                width = dimensionResource(id = R.dimen.order_nix_logo_width),
                height = dimensionResource(id = R.dimen.order_nix_logo_height)
            )
        )

        Text(
            text = stringResource(id = L10nR.string.orders_label_disclaimerNix),
            style = KompasTheme.typography.h6Sans.copy(color = KompasTheme.colors.colorGrayDarken20)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewNixSection() {
    // Wrapped in KompasTheme so that the padding, typography and colors NixSection reads come from
    // the app theme in the preview.
    KompasTheme {
        NixSection()
    }
}

/*
 * Draws a fixed, non-interactive strip of six card and badge logos in a single row, plus a themed
 * preview. Every logo shares one height dimension, so changing it resizes them all together.
 */
package com.obdalio.order.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Takes no data and reads only resources and theme values, so it looks the same wherever it is
 * placed. Any caller modifier is applied before the full-width and padding settings.
 */
@Composable
fun CreditCardLogosSection(
    modifier: Modifier = Modifier,
) {
    // A Row neither wraps nor scrolls, so on a narrow screen the logos later in the order get
    // whatever width is left.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.s),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        verticalAlignment = Alignment.Top,
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_mastercard),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.order_nix_logo_height)),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_maestro),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.order_nix_logo_height)),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_visa),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.order_nix_logo_height)),
        )

        Image(
            painter = painterResource(id = R.drawable.ic_vpay),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.order_nix_logo_height)),
        )

        Image(
            painter = painterResource(id = R.drawable.ic_amex),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.order_nix_logo_height)),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_thuiswinkel),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.order_nix_logo_height)),
        )
    }
}

/**
 * The theme wrapper is needed because the padding values come from KompasTheme.
 */
@Preview
@Composable
private fun PreviewCreditCards() {
    KompasTheme {
        CreditCardLogosSection()
    }
}

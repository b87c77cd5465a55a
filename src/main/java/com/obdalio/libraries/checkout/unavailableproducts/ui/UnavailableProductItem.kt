/*
 * Renders one unavailable product as a horizontal row: a circular badge showing the product's
 * quantity, followed by its name. UnavailableProductItem lays out the row and passes the product
 * to the private UnavailableProductQuantity, which reads only the quantity field.
 */
package com.obdalio.libraries.checkout.unavailableproducts.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.obdalio.libraries.checkout.R
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The caller's modifier comes first in the chain, so full width and theme padding are added after
 * whatever the caller supplies.
 */
@Composable
fun UnavailableProductItem(unavailableProduct: UnavailableProduct, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.sm
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UnavailableProductQuantity(unavailableProduct = unavailableProduct)

        // The start padding keeps the name apart from the badge, and a name longer than two lines
        // is cut off.
        Text(
            text = unavailableProduct.productName,
            modifier = Modifier.padding(start = KompasTheme.padding.m),
            maxLines = 2,
            style = KompasTheme.typography.h6Sans,
        )
    }
}

@Composable
private fun UnavailableProductQuantity(unavailableProduct: UnavailableProduct) {
    // The badge has a fixed size and border width taken from dimension resources. Its quantity
    // text sits in the center and is limited to one line, so a long value cannot make the circle
    // bigger.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .border(
                width = dimensionResource(R.dimen.unavailable_product_quantity_border),
                color = KompasTheme.colors.colorGrayDarken20,
                shape = CircleShape
            )
            .size(size = dimensionResource(R.dimen.unavailable_product_quantity_size)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = unavailableProduct.quantity,
            modifier = Modifier.padding(KompasTheme.padding.xxs),
            maxLines = 1,
            style = KompasTheme.typography.h4Sans
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewUnavailableProductItem() {
    KompasTheme {
    }
}

/*
 * Holds composable content that renders a single UnavailableProductItem filled with fixed sample
 * values.
 */
package com.obdalio.libraries.checkout.unavailableproducts.ui

import androidx.compose.runtime.Composable
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct

internal val PreviewUnavailableProductItemContent: @Composable () -> Unit = {
    UnavailableProductItem(
        unavailableProduct = UnavailableProduct(
            sku = "sku",
            productName = "Jumbo Croissant Roomboter 4 Stuk Koop 180g asdfasdfasdf",
            quantity = "1"
        )
    )
}

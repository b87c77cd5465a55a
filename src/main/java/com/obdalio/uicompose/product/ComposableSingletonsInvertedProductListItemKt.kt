/*
 * Holds a sample composable lambda that draws InvertedProductList with mock data, usable for
 * previews or tests. It builds 21 products that are identical except for their sku, and it passes
 * handlers that do nothing, so taps and quantity changes have no effect on the sample.
 */
package com.obdalio.uicompose.product

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName", "MagicNumber", "LongMethod")
internal object ComposableSingletonsInvertedProductListItemKt {
    /**
     * The lambda is kept in a property, so callers reuse one instance instead of building a new
     * one each time. The replace, expand and quantity-change handlers are empty bodies, so the
     * sample shows layout only.
     */
    val invertedProductListSample: @Composable () -> Unit = {
        InvertedProductList(
            products = (0..20).map {
                // The range 0..20 includes both ends, which gives 21 items with skus sku0 through
                // sku20. Each item's price is split into the strings 99 and 77, and its quantity
                // runs from 1 to 99 in steps of 1, starting at 0.
                ProductItem(
                    sku = "sku$it",
                    productUrl = null,
                    imageInfo = ProductItem.ProductImageInfo(
                        primaryImage = null,
                        details = null,
                        lifeStyle = null,
                    ),
                    productType = "Product",
                    minQuantity = 1,
                    maxQuantity = 99,
                    stepSize = 1,
                    initialQuantity = 0,
                    name = "Huismerk Mandarijnen",
                    quantityDescription = "1 kg",
                    topLevelCategory = null,
                    quantityOption = ProductItem.QuantityOption(
                        type = ProductItem.QuantityType.GRAMS,
                    ),
                    price = "99",
                    cents = "77",
                    availability = Availability(
                        type = AvailabilityType.AVAILABLE,
                        reason = null,
                        label = null,
                    ),
                    productBadges = ProductBadges(),
                    isAvailable = true,
                    isRetailSet = false,
                    supercharges = emptyList(),
                    unit = "kilo",
                    pricePerQuantity = "2,69/kilo",
                )
            },
            expandedProduct = "",
            onReplaceProductClicked = {
            },
            onQuantitySelectorExpanded = {
            },
            onQuantityChanged = { _, _ ->
            },
        )
    }
}

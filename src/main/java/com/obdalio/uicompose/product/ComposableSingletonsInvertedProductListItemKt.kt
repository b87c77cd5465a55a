package com.obdalio.uicompose.product

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName", "MagicNumber", "LongMethod")
internal object ComposableSingletonsInvertedProductListItemKt {
    /**
     * Builds 21 items, because (0..20) includes both ends. Skus run from "sku0" to "sku20", so
     * each item has a distinct sku. The click, add and amount callbacks are empty, so interactions
     * have no effect.
     */
    val lambda1: @Composable () -> Unit = {
        InvertedProductList(
            value = (0..20).map {
                // Apart from sku, every item is the same. amountInBasket 1 equals minQuantity and
                // lies inside the 1..99 range. No image URLs are set.
                ProductItem(
                    sku = "sku$it",
                    productGroupSku = null,
                    imageInfo = ProductItem.ProductImageInfo(
                        imageUrl = null,
                        imageUrlFactory = null,
                        additionalImageUrl = null,
                    ),
                    type = "Product",
                    amountInBasket = 1,
                    maxQuantity = 99,
                    minQuantity = 1,
                    progressIndicator = 0,
                    primaryText = "Huismerk Mandarijnen",
                    amountUOM = "1 kg",
                    price = null,
                    quantityOption = ProductItem.QuantityOption(
                        type = ProductItem.QuantityType.GRAMS,
                    ),
                    priceNum = "99",
                    pricePerNum = "77",
                    availability = Availability(
                        type = AvailabilityType.AVAILABLE,
                        text = null,
                        displayName = null,
                    ),
                    badges = ProductBadges(),
                    showPricePerQuantityFirst = true,
                    hasAnalytics = false,
                    promotions = emptyList(),
                    priceUOM = "kilo",
                    pricePerText = "2,69/kilo",
                )
            },
            title = "",
            onProductItemClickLambda = {
            },
            onAddProduct = {
            },
            onAmountChange = { _, _ ->
            },
        )
    }
}

/*
 * Holds reusable composable lambdas for product list items. One draws a check drawable and runs
 * only inside an AnimatedVisibilityScope receiver. Another fills a button with a localized
 * go-to-promotion label, and a third renders ProductList with 21 mock products. The drawable and
 * the string come from separate shared resource modules, so those ids must exist there.
 */
package com.obdalio.uicompose.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obdalio.uicompose.buttons.ButtonContent

@Suppress("TestFunctionName", "MagicNumber", "LongMethod")
internal object ComposableSingletonsProductListItemKt {
    /**
     * A null contentDescription tells accessibility services to treat the check image as
     * decorative and not to announce it.
     */
    val productAddedCheckImage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(
                id = com.obdalio.libraries.resources.R.drawable.ic_added_to_basket_check,
            ),
            contentDescription = null,
        )
    }

    /**
     * The label is resolved with stringResource during composition, so it follows the device's
     * current locale and configuration.
     */
    val goToPromotionButtonContent: @Composable () -> Unit = {
        ButtonContent(
            text = stringResource(com.obdalio.libraries.l10n.R.string.product_go_to_promotion),
        )
    }

    /**
     * This sample passes no quantity-selector expansion callback, unlike the inverted list. Its
     * handlers for replacing a product and changing quantity are empty, so interacting with the
     * sample changes nothing.
     */
    val productListSample: @Composable () -> Unit = {
        ProductList(
            products = (0..20).map {
                // Each item sets a freshness text and marks isOutOfAssortment and isAvailable both
                // true, so the sample shows both flags on the same item, across skus sku0 to
                // sku20.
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
                    freshness = "2+ dagen vers",
                    isAvailable = true,
                    isOutOfAssortment = true,
                    isRetailSet = false,
                    supercharges = emptyList(),
                    unit = "kilo",
                    pricePerQuantity = "2,69/kilo",
                )
            },
            expandedProduct = "",
            onReplaceProductClicked = {
            },
            onQuantityChanged = { _, _ ->
            },
        )
    }
}

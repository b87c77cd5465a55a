/*
 * Picks the tag shown for a product from its isAvailable flag. An available product shows the
 * stacked promotion tag, and shows nothing when it has no promotion. An unavailable product shows
 * UnavailableTag with its out-of-assortment flag and availability label. The caller's modifier
 * goes to whichever tag is drawn.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.product.Availability
import com.obdalio.uicompose.product.AvailabilityType
import com.obdalio.uicompose.product.ProductBadges
import com.obdalio.uicompose.product.ProductItem
import com.obdalio.uicompose.tags.UnavailableTag
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun TagSection(product: ProductItem, modifier: Modifier = Modifier) {
    // The branch reads only isAvailable, not availability.type, so the two values can disagree
    // without changing which tag appears.
    if (product.isAvailable) {
        product.promotion?.let { promotion ->
            StackedTag(promotion.promotionTag, modifier = modifier)
        }
    } else {
        // A null availability label becomes an empty message rather than hiding the tag.
        UnavailableTag(
            isOutOfAssortment = product.isOutOfAssortment,
            message = product.availability.label ?: "",
            modifier = modifier,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TagSectionPreview() = KompasTheme {
    // isAvailable is true here, so the promotion branch runs and isOutOfAssortment = true has no
    // effect on what is drawn.
    TagSection(
        product = ProductItem(
            sku = "sku",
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
            price = "89",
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
            oldPrice = "99,99",
            supercharges = emptyList(),
            unit = "kilo",
            pricePerQuantity = "2,69",
        ))
}

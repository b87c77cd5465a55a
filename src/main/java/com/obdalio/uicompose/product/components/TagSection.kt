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

/**
 * Shows the promotion tag for an available product and the unavailable tag otherwise. The two are
 * never shown together.
 */
@Composable
fun TagSection(product: ProductItem, modifier: Modifier = Modifier) {
    if (product.isAvailable) {
        // An available product without a promotion shows no tag at all.
        product.promotion?.let { promotion ->
            StackedTag(promotion.promotionTag, modifier = modifier)
        }
    } else {
        // A null availability label is passed as an empty string.
        UnavailableTag(
            isOutOfAssortment = product.isOutOfAssortment,
            text = product.availability.label ?: "",
            modifier = modifier,
        )
    }
}

/**
 * isAvailable is true here, so the promotion branch runs even though isOutOfAssortment is true.
 */
@Preview(showBackground = true)
@Composable
private fun TagSectionPreview() = KompasTheme {
    TagSection(
        product = ProductItem(
            skuId = "sku",
            sellerName = null,
            images = ProductItem.ProductImageInfo(
                frontImage = null,
                sticker = null,
                additionalImages = null,
            ),
            type = "Product",
            performance = 1,
            limitStock = 99,
            quota = 1,
            weekQuota = 0,
            nameBold = "Huismerk Mandarijnen",
            nameRest = "1 kg",
            price = null,
            quantityOption = ProductItem.QuantityOption(
                type = ProductItem.QuantityType.GRAMS,
            ),
            unpackedPrice = "89",
            unpackedCurrentPrice = "77",
            availability = Availability(
                type = AvailabilityType.AVAILABLE,
                label = null,
                labelType = null,
            ),
            badges = ProductBadges(),
            deliveryTag = "2+ dagen vers",
            isAvailable = true,
            isOutOfAssortment = true,
            isTastingProduct = false,
            priceDisplay = "99,99",
            productDetailPrice = emptyList(),
            packedAmountText = "kilo",
            packedPrice = "2,69",
        ))
}

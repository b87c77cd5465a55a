/*
 * Draws a product's price column inside a row and draws nothing at all when the price string is
 * empty. Otherwise it stacks up to three items, top to bottom: a discounted or plain price, an
 * optional surcharge line and an optional unit-price label. The price and the unit label are
 * aligned to the end. The preview wraps a sample product in the theme and a Row, because the
 * composable is a RowScope extension and reads theme typography.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.extensions.spDimensionResource
import com.obdalio.uicompose.product.Availability
import com.obdalio.uicompose.product.AvailabilityType
import com.obdalio.uicompose.product.ProductBadges
import com.obdalio.uicompose.product.ProductItem
import com.obdalio.uicompose.product.SurchargePrice
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RowScope.PriceSection(product: ProductItem, modifier: Modifier = Modifier) {
    // An empty price hides everything here, including the surcharge and the unit label, even when
    // those have values.
    if (product.price.isNotEmpty()) {
        Column(
            modifier = modifier.align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The discounted layout needs all three conditions. For example, an available product
            // priced 1.99 with promotion 1.49 takes it. A promotion equal to the price, or an
            // unavailable product, falls back to the plain Price, and a missing oldPrice is passed
            // as an empty string.
            if (product.isAvailable && product.prices?.promotionalPrice != null && product.prices.price != product.prices.promotionalPrice) {
                PriceWithDiscount(
                    price = product.price,
                    cents = product.cents,
                    oldPrice = product.oldPrice ?: "",
                    modifier = Modifier.align(Alignment.End),
                    priceStyle = KompasTheme.typography.h3SansBlack,
                    centsStyle = KompasTheme.typography.h6SansBlack
                )
            } else {
                Price(
                    price = product.price, cents = product.cents,
                    modifier = Modifier.align(Alignment.End),
                    priceStyle = KompasTheme.typography.h3SansBlack,
                    centsStyle = KompasTheme.typography.h6SansBlack
                )
            }

            if (product.superchargePrice != null) {
                SurchargePrice(
                    product.superchargePrice
                )
            }
            // The unit price is hidden during a promotion or when its amount is zero
            val unitLabel = product.unitPriceStringResource?.let { strRes ->
                product.unitPriceText?.let { text ->
                    if (product.prices?.promotionalPrice != null || product.prices?.unitPrice?.price?.amount == 0L) {
                        // This check is looser than the discount choice above, so an unavailable
                        // product or one whose promotion equals its price still loses the unit
                        // label.
                        null
                    } else {
                        // The label exists only when both the resource and the text are non-null;
                        // the text fills the resource's format argument.
                        stringResource(strRes, text)
                    }
                }
            }
            // The base style is copied with a gray colour, and its size and line height come from
            // dimension resources.
            unitLabel?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.End),
                    style = KompasTheme.typography.smallParagraphSans.copy(
                        color = KompasTheme.colors.colorGray,
                        fontSize = spDimensionResource(R.dimen.price_per_quantity_size),
                        lineHeight = spDimensionResource(R.dimen.price_per_quantity_line_height)
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun PriceSectionPreview() {
    // With prices set to null, the plain Price branch is taken even though oldPrice is filled in.
    val product = ProductItem(
        sku = "sku",
        productUrl = null,
        prices = null,
        imageInfo = ProductItem.ProductImageInfo(null, null, null),
        productType = "Product",
        minQuantity = 1,
        maxQuantity = 99,
        stepSize = 1,
        initialQuantity = 0,
        name = "Jumbo Mandarijnen",
        quantityDescription = "1 kg",
        topLevelCategory = null,
        quantityOption = ProductItem.QuantityOption(ProductItem.QuantityType.GRAMS),
        price = "89",
        cents = "77",
        availability = Availability(AvailabilityType.AVAILABLE, null, null),
        productBadges = ProductBadges(),
        freshness = "2+ dagen vers",
        isAvailable = true,
        isOutOfAssortment = true,
        isRetailSet = false,
        oldPrice = "99,99",
        supercharges = emptyList(),
        unit = "kilo",
        pricePerQuantity = "2,69"
    )
    KompasTheme {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PriceSection(product = product)
        }
    }
}

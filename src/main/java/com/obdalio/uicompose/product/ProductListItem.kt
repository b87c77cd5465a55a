/*
 * Draws a product row and a scrolling list of such rows with Jetpack Compose. ProductList passes
 * each ProductItem to ProductListItem and turns that item's callbacks into calls that carry the
 * item or its sku. Each row keeps two saveable flags of its own. One records whether the quantity
 * selector is open, which dims the text column and price. The other records whether the user just
 * moved the quantity from zero to one; together with the caller's flag and the product's
 * promotion, it opens a balloon under the row. The quantity itself is not stored here, so the row
 * shows whatever the caller passes back in the product.
 */
package com.obdalio.uicompose.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import androidx.compose.runtime.saveable.rememberSaveable
import com.obdalio.uicompose.buttons.TinyPrimaryButton
import com.obdalio.uicompose.product.components.AlternativeIcon
import com.obdalio.uicompose.product.components.Allergies
import com.obdalio.uicompose.product.components.Badges
import com.obdalio.uicompose.product.components.Freshness
import com.obdalio.uicompose.product.components.OutlinedBalloonBox
import com.obdalio.uicompose.product.components.PriceSection
import com.obdalio.uicompose.product.components.ProductImage
import com.obdalio.uicompose.product.components.ProductName
import com.obdalio.uicompose.product.components.PromotionPeriod
import com.obdalio.uicompose.product.components.QuantityDescription
import com.obdalio.uicompose.product.components.SponsoredText
import com.obdalio.uicompose.product.components.TagSection
import com.obdalio.uicompose.quantityselector.QuantitySelector
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.libraries.l10n.R as L10nR

/**
 * Shows products in order in a lazy column, composing only the rows on screen. Quantity changes go
 * out as (sku, newQuantity), so the caller must rebuild the list with updated ProductItems before
 * the rows show the new count.
 */
@Composable
fun ProductList(
    products: List<ProductItem>,
    expandedProduct: String,
    modifier: Modifier = Modifier,
    onReplaceProductClicked: (ProductItem) -> Unit,
    onQuantityChanged: (String, Int) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // Lazy list keys must be unique, so two products with the same sku make the list fail. The
        // key also keeps each row's saveable state with its product when the list reorders. The
        // getProductQuantity lambda ignores its sku argument and returns this item's own quantity.
        itemsIndexed(products, key = { _, item -> item.sku }) { _, item ->
            ProductListItem(
                product = item,
                getProductQuantity = { item.quantity },
                onReplacedClicked = { onReplaceProductClicked(item) },
                onQuantityChanged = { quantity: Int -> onQuantityChanged(item.sku, quantity) },
            )
        }
    }
}

/**
 * Lays out the image, the text column and the price in one row, with a quantity selector or a
 * replace icon drawn above its top-end corner, and a promotion balloon below. Only
 * onQuantityChanged is required. The other callbacks default to no-ops, and getProductQuantity
 * defaults to zero, so without it the selector always receives 0.
 */
@Composable
fun ProductListItem(
    product: ProductItem,
    modifier: Modifier = Modifier,
    getProductQuantity: (String) -> Int = { 0 },
    onClick: (ProductItem) -> Unit = {},
    onReplacedClicked: (ProductItem) -> Unit = {},
    canShowProductPromotionBalloon: Boolean = false,
    onPromotionInfoClicked: (sku: String, promotion: ProductItem.Promotion) -> Unit = { _, _ -> },
    onQuantityChanged: (Int) -> Unit,
) {
    // Set only from the selector's state callback. While true, the text column and price section
    // are drawn at half opacity.
    var isQuantitySelectorExpanded by rememberSaveable {
        mutableStateOf(false)
    }
    // Becomes true once and is never reset here, so it survives later drops back to zero.
    // rememberSaveable also keeps it across configuration changes.
    var isProductAddedToBasket by rememberSaveable {
        mutableStateOf(false)
    }

    // The click area covers the whole column, balloon included, and reports the full product.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(product) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = KompasTheme.colors.colorWhite)
                .padding(KompasTheme.padding.m),
            contentAlignment = Alignment.TopStart,
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so the fillMaxHeight
            // text column can stretch to match the image or the price section.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The image box has a fixed size from resources. Badges and the count are stacked
                // on top of the image in the order they appear.
                Box(
                    modifier = Modifier.size(dimensionResource(id = ResourcesR.dimen.product_image_size)),
                    contentAlignment = Alignment.TopStart
                ) {
                    ProductImage(
                        modifier = Modifier.fillMaxSize(),
                        contentDescription = product.name,
                        url = product.imageInfo.primaryImage?.firstOrNull()?.url
                    )
                    // Badges are drawn only when productBadges is non-null.
                    product.productBadges?.let { Badges(productBadges = it) }
                    // Shows the current count centred on the image whenever the quantity is above
                    // zero. It scales in with a bouncing tween and fades out when the quantity
                    // returns to zero.
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier.align(Alignment.Center),
                        visible = product.quantity > 0,
                        enter = scaleIn(
                            animationSpec = tween(
                                easing = EaseOutBounce
                            )
                        ),
                        exit = fadeOut()
                    ) {
                        Text(
                            text = product.quantity.toString()
                        )
                    }
                }

                // The weight of 1 gives this column all the width the image and price section
                // leave over.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight()
                        .alpha(if (isQuantitySelectorExpanded) 0.5F else 1F)
                        .padding(
                            start = KompasTheme.padding.sm,
                            end = KompasTheme.padding.s,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ProductName(product.name)

                    if (product.isSponsored) SponsoredText()

                    product.allergensNameList?.let { Allergies(it) }
                    product.freshness?.let { Freshness(text = it) }
                    QuantityDescription(quantityDescription = product.quantityDescription)

                    // For unavailable items, the spacer takes the remaining height, so tags and
                    // the promotion period sit at the bottom of the row. Available items skip it,
                    // and the tags follow the quantity description directly.
                    if (!product.isAvailable) {
                        Spacer(modifier = Modifier.weight(1F))
                    }

                    TagSection(
                        modifier = Modifier.padding(top = KompasTheme.padding.s),
                        product = product
                    )
                    // The period row appears only when both the promotion and its period are
                    // non-null.
                    product.promotion?.promotionPeriod?.let {
                        PromotionPeriod(
                            modifier = Modifier.padding(top = KompasTheme.padding.s),
                            promotionPeriod = it,
                        )
                    }
                }

                // Unavailable products show no price.
                if (product.isAvailable) {
                    PriceSection(
                        modifier = Modifier.alpha(if (isQuantitySelectorExpanded) 0.5F else 1F),
                        product = product,
                    )
                }
            }

            if (product.isAvailable) {
                // Drawn after the row and given a z-index of 200, so it paints over the price
                // section when it opens. The displayed quantity comes from getProductQuantity, not
                // from product.quantity.
                QuantitySelector(
                    modifier = Modifier
                        .zIndex(QuantitySelectorZIndex)
                        .padding(top = dimensionResource(id = ResourcesR.dimen.product_list_item_quantity_Selected_top_padding))
                        .align(Alignment.TopEnd),
                    minQuantity = product.minQuantity,
                    maxQuantity = product.maxQuantity,
                    stepSize = product.stepSize,
                    quantity = getProductQuantity(product.sku),
                    defaultQuantity = product.initialQuantity,
                    onQuantitySelectorStateChanged = { isQuantitySelectorExpanded = it },
                    onQuantityChanged = {
                        if (product.quantity == 0 && it == 1) {
                            // Only a step from exactly 0 to exactly 1 sets the flag. It compares
                            // against product.quantity as last composed. For example, with
                            // stepSize 1 and a current quantity of 0, a tap that yields 1 sets it.
                            // A first selection of 2, or a change from 1 to 2, does not.
                            isProductAddedToBasket = true
                        }
                        onQuantityChanged(it)
                    }
                )
            } else {
                // Takes the selector's place and position for unavailable products, offering a
                // replacement through onReplacedClicked.
                AlternativeIcon(
                    modifier = Modifier
                        .zIndex(QuantitySelectorZIndex)
                        .padding(top = dimensionResource(id = ResourcesR.dimen.product_list_item_quantity_Selected_top_padding))
                        .align(Alignment.TopEnd),
                    onReplaceClicked = { onReplacedClicked(product) },
                )
            }
        }

        // Opens only when all four conditions hold. For example, with
        // canShowProductPromotionBalloon true and a non-null promotion, going from 0 to 1 sets
        // isProductAddedToBasket. The balloon then opens once the caller passes back quantity 1.
        // It closes when the quantity returns to 0, and reopens whenever the quantity rises again,
        // because the flag stays true.
        OutlinedBalloonBox(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.s,
            ),
            expanded = canShowProductPromotionBalloon && isProductAddedToBasket && product.promotion != null && product.quantity > 0,
            anchor = 0.32f,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(id = L10nR.string.product_part_of_promotion),
                    style = KompasTheme.typography.h6Sans
                )
                // Passes the product's sku and its promotion to the caller.
                TinyPrimaryButton(
                    onClick = { onPromotionInfoClicked(product.sku, product.promotion!!) }
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        }
    }

    // Keyed on Unit, so the effect is set up once per entry into composition. When the row leaves
    // composition, the expanded flag is cleared, so the dimming from an open selector is not
    // carried by this state.
    DisposableEffect(Unit) {
        onDispose {
            isQuantitySelectorExpanded = false
        }
    }
}

/**
 * Used by both the selector and the replace icon to place them above the row's other children.
 */
private const val QuantitySelectorZIndex = 200F

/**
 * An available product with no image, promotion or allergens, and a quantity of 0, so neither the
 * count nor the balloon shows.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewProductListItem() {
    val sampleProduct = ProductItem(
        "sku",
        null,
        ProductItem.ProductImageInfo(
            primaryImage = null
        ),
        name = "Product",
        productType = "Product",
        minQuantity = 1,
        maxQuantity = 99,
        stepSize = 1,
        initialQuantity = 0,
        quantity = 0,
        quantityDescription = "Huismerk Mandarijnen",
        topLevelCategory = null,
        promotion = null,
        quantityOption = ProductItem.QuantityOption(
            type = ProductItem.QuantityType.GRAMS
        ),
        price = "99",
        cents = "77",
        availability = Availability(AvailabilityType.AVAILABLE, null, null),
        productBadges = ProductBadges(),
        freshness = "2+ dagen vers",
        isAvailable = true,
        allergensNameList = emptyList(),
        unit = "kilo",
        supercharges = emptyList(),
        pricePerQuantity = "2,69"
    )

    KompasTheme {
        ProductListItem(
            product = sampleProduct,
            onQuantityChanged = {}
        )
    }
}

/**
 * Like the first preview, but adds oldPrice "99,99" next to price "89". Promotion is still null
 * here.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewProductListItemWithPromotion() {
    val sampleProduct = ProductItem(
        "sku",
        null,
        ProductItem.ProductImageInfo(
            primaryImage = null
        ),
        name = "Product",
        productType = "Product",
        minQuantity = 1,
        maxQuantity = 99,
        stepSize = 1,
        initialQuantity = 0,
        quantity = 0,
        quantityDescription = "Huismerk Mandarijnen",
        topLevelCategory = null,
        promotion = null,
        quantityOption = ProductItem.QuantityOption(
            type = ProductItem.QuantityType.GRAMS
        ),
        price = "89",
        cents = "77",
        availability = Availability(AvailabilityType.AVAILABLE, null, null),
        productBadges = ProductBadges(),
        freshness = "2+ dagen vers",
        isAvailable = true,
        oldPrice = "99,99",
        allergensNameList = emptyList(),
        unit = "kilo",
        supercharges = emptyList(),
        pricePerQuantity = "2,69"
    )

    KompasTheme {
        ProductListItem(
            product = sampleProduct,
            onQuantityChanged = {}
        )
    }
}

/**
 * An unavailable product: no price section, the replace icon instead of the selector, and tags
 * pushed to the bottom by the spacer.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewProductListUnavailableItem() {
    val sampleProduct = ProductItem(
        "sku",
        null,
        ProductItem.ProductImageInfo(
            primaryImage = null
        ),
        name = "Product",
        productType = "Product",
        minQuantity = 1,
        maxQuantity = 99,
        stepSize = 1,
        initialQuantity = 0,
        quantity = 0,
        quantityDescription = "Huismerk Mandarijnen",
        topLevelCategory = null,
        promotion = null,
        quantityOption = ProductItem.QuantityOption(
            type = ProductItem.QuantityType.GRAMS
        ),
        price = "99",
        cents = "77",
        availability = Availability(AvailabilityType.UNAVAILABLE, null, "unavailable product"),
        productBadges = ProductBadges(),
        freshness = "2+ dagen vers",
        isAvailable = false,
        allergensNameList = emptyList(),
        unit = "kilo",
        supercharges = emptyList(),
        pricePerQuantity = "2,69"
    )

    KompasTheme {
        ProductListItem(
            product = sampleProduct,
            onQuantityChanged = {}
        )
    }
}


/**
 * An empty list, so the lazy column composes no rows.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewList() {
    KompasTheme {
        ProductList(
            products = emptyList(),
            expandedProduct = "",
            onReplaceProductClicked = {},
            onQuantityChanged = { _, _ -> },
        )
    }
}

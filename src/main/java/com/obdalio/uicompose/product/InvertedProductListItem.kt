/*
 * Renders a product list whose rows stack a quantity selector over the product's image, name, tags
 * and price. InvertedProductList holds no state: it gets the SKU of the expanded row, copies each
 * item with isQuantitySelectorExpanded set by comparing its SKU to that value, and wraps each
 * row's callbacks so they report that SKU upward. InvertedProductListItem layers the
 * QuantitySelector and a Row in one Box, and a z-index draws the selector above the row. Available
 * products show a price section, and unavailable ones show a replace icon. The previews at the end
 * build sample items and an empty list.
 */
package com.obdalio.uicompose.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.extensions.spDimensionResource
import com.obdalio.uicompose.product.components.AlternativeIcon
import com.obdalio.uicompose.product.components.Price
import com.obdalio.uicompose.product.components.PriceWithDiscount
import com.obdalio.uicompose.product.components.TagSection
import com.obdalio.uicompose.quantityselector.QuantitySelector
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Expansion is decided only by the caller: a row opens when its SKU equals expandedProduct, so
 * opening one row and closing the others means passing a new SKU back in.
 */
@Composable
fun InvertedProductList(
    products: List<ProductItem>,
    expandedProduct: String,
    modifier: Modifier = Modifier,
    onQuantitySelectorExpanded: (sku: String?) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
    onQuantityChanged: (sku: String, amount: Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Lazy list keys must be unique, so two products with the same SKU would fail here. Keying
        // by SKU also keeps each row's state with its product when the list reorders.
        itemsIndexed(
            items = products,
            key = { _, product -> product.sku }
        ) { index, item ->

            val product = item.copy(isQuantitySelectorExpanded = expandedProduct == item.sku)

            // Both row callbacks report product.sku rather than an index. For example, with SKUs
            // a, b, c and expandedProduct "b", only b renders expanded. Tapping the selector on
            // row c reports "c" whether c is opening or closing.
            InvertedProductListItem(
                product = product,
                onReplacedClicked = { onReplaceProductClicked(it) },
                onQuantitySelectorExpanded = { onQuantitySelectorExpanded(product.sku) },
                onQuantityChanged = { amount -> onQuantityChanged(product.sku, amount) }
            )

            // Dividers go only between rows. For three products lastIndex is 2, so dividers follow
            // indexes 0 and 1 and none follows the last row.
            if (index < products.lastIndex) {
                Divider(
                    color = KompasTheme.colors.colorGrayLighten80,
                )
            }
        }
    }
}

@Composable
fun InvertedProductListItem(
    product: ProductItem,
    modifier: Modifier = Modifier,
    onReplacedClicked: (String) -> Unit = {},
    onQuantitySelectorExpanded: () -> Unit,
    onQuantityChanged: (amount: Int) -> Unit,
) {

    // Box stacks its children in the same space instead of laying them out in sequence, so the
    // selector and the Row below overlap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(KompasTheme.colors.colorWhite)
            .padding(KompasTheme.padding.m)
    ) {

        // collapse is the inverse of the item's flag. A state change is forwarded without any
        // local toggle, so the selector only opens or closes once the caller passes a new
        // expandedProduct.
        QuantitySelector(
            minQuantity = product.minQuantity,
            maxQuantity = product.maxQuantity,
            stepSize = product.stepSize,
            quantity = product.quantity,
            defaultQuantity = product.initialQuantity,
            modifier = Modifier.zIndex(QuantitySelectorZIndex),
            collapse = !product.isQuantitySelectorExpanded,
            onQuantitySelectorStateChanged = { onQuantitySelectorExpanded() },
            onQuantityChanged = { onQuantityChanged(it) },
        )

        // The Row shares the Box's space with the selector. Its start padding comes from a
        // dimension resource and shifts the image and text away from the Box's start edge.
        Row(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.inverted_product_content_padding))
        ) {

            // A null productUrl is passed as an empty string. The error drawable is shown when a
            // load fails.
            ProductImage(
                url = product.productUrl.orEmpty(),
                size = dimensionResource(id = R.dimen.inverted_product_image_size),
                title = product.name,
            )

            Spacer(modifier = Modifier.width(KompasTheme.padding.sm))

            // weight(1f) gives this column the width left after the image, the spacer and the
            // trailing price or icon, so long names wrap instead of pushing the price out of the
            // row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = KompasTheme.padding.s)
            ) {
                ProductName(item = product)
                TagSection(product = product)
            }

            // Availability picks the trailing content. The replace icon reports this product's SKU
            // through onReplacedClicked.
            if (product.isAvailable) {
                // The RowScope is passed along because PriceSection is a separate function and
                // needs the scope to call Row-only modifiers such as align.
                PriceSection(scope = this, item = product)
            } else {
                AlternativeIcon(
                    onReplaceClicked = { onReplacedClicked(product.sku) }
                )
            }
        }
    }
}

/**
 * Scales the image to fill a square of the given size, cropping any overflow, and clips it to
 * those bounds. The product name serves as the accessibility description.
 */
@Composable
private fun ProductImage(
    url: String,
    size: Dp,
    title: String,
) {
    AsyncImage(
        model = url,
        contentDescription = title,
        modifier = Modifier
            .size(size)
            .clip(RectangleShape),
        error = painterResource(id = R.drawable.img_product_list_error),
        fallback = painterResource(id = R.drawable.img_product_list_error),
        contentScale = ContentScale.Crop
    )
}

/**
 * Emits two Text nodes with no container of its own. They appear stacked only because the caller
 * places them inside a Column.
 */
@Composable
private fun ProductName(item: ProductItem) {
    Text(
        text = item.name,
        style = KompasTheme.typography.h6Sans,
    )

    Text(
        text = item.quantityDescription,
        color = KompasTheme.colors.colorGray,
        style = KompasTheme.typography.smallParagraphSans
    )
}

/**
 * Draws nothing when price is empty, which leaves the right side of the row blank. Otherwise the
 * column is aligned to the top of the row, and each line inside it is aligned to the end edge.
 */
@Composable
private fun PriceSection(scope: RowScope, item: ProductItem) {

    if (item.price.isNotEmpty()) {

        Column(
            modifier = with(scope) {
                Modifier.align(Alignment.Top)
            }
        ) {

            // With a promotion the old price is shown next to the current one, and a null oldPrice
            // becomes an empty string.
            if (item.hasPromotion) {
                PriceWithDiscount(
                    price = item.price,
                    cents = item.cents,
                    oldPrice = item.oldPrice ?: "",
                    modifier = Modifier.align(Alignment.End)
                )
            } else {
                Price(
                    price = item.price,
                    cents = item.cents,
                    modifier = Modifier.align(Alignment.End)
                )
            }

            // The per-quantity text comes from the item's getPricePerQuantity, which is given the
            // current Context. Its style is the small paragraph style recoloured gray, with the
            // font size and line height taken from sp dimension resources.
            Text(
                text = item.getPricePerQuantity(LocalContext.current),
                modifier = Modifier.align(Alignment.End),
                style = KompasTheme.typography.smallParagraphSans.copy(
                    color = KompasTheme.colors.colorGray,
                    fontSize = spDimensionResource(id = R.dimen.price_per_quantity_size),
                    lineHeight = spDimensionResource(id = R.dimen.price_per_quantity_line_height)
                )
            )
        }
    }
}

/*
 * Previews:
 */
private const val QuantitySelectorZIndex = 200f

/**
 * Sample of an available product with price "99" and cents "77", no image URL and default badges.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewInvertedProductListItem() {
    val productItem = ProductItem(
        sku = "sku",
        productUrl = null,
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
        price = "99",
        cents = "77",
        availability = Availability(
            type = AvailabilityType.AVAILABLE,
            reason = null,
            label = null,
        ),
        productBadges = ProductBadges(),
        unit = "kilo",
        supercharges = emptyList(),
        pricePerQuantity = "2,69"
    )

    KompasTheme {
        InvertedProductListItem(
            product = productItem,
            onQuantitySelectorExpanded = { },
            onQuantityChanged = { }
        )
    }
}

/**
 * Same product with price "89" and an oldPrice of "99,99" set, for the promotion layout.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewInvertedProductListItemWithPromotion() {
    val productItem = ProductItem(
        sku = "sku",
        productUrl = null,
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
        availability = Availability(
            type = AvailabilityType.AVAILABLE,
            reason = null,
            label = null,
        ),
        productBadges = ProductBadges(),
        oldPrice = "99,99",
        unit = "kilo",
        supercharges = emptyList(),
        pricePerQuantity = "2,69"
    )

    KompasTheme {
        InvertedProductListItem(
            product = productItem,
            onQuantitySelectorExpanded = { },
            onQuantityChanged = { }
        )
    }
}

/**
 * Same product marked TEMPORARILY_UNAVAILABLE with reason ON_HOLD and a label.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewInvertedProductListUnavailableItem() {
    val productItem = ProductItem(
        sku = "sku",
        productUrl = null,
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
        price = "99",
        cents = "77",
        availability = Availability(
            type = AvailabilityType.TEMPORARILY_UNAVAILABLE,
            reason = UnavailabilityReason.ON_HOLD,
            label = "unavailable product",
        ),
        productBadges = ProductBadges(),
        unit = "kilo",
        supercharges = emptyList(),
        pricePerQuantity = "2,69"
    )

    KompasTheme {
        InvertedProductListItem(
            product = productItem,
            onQuantitySelectorExpanded = { },
            onQuantityChanged = { },
        )
    }
}

/**
 * An empty list produces no rows and no dividers.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewInvertedList() {
    KompasTheme {
        InvertedProductList(
            products = emptyList(),
            expandedProduct = "",
            onQuantitySelectorExpanded = {},
            onReplaceProductClicked = { },
            onQuantityChanged = { _, _ -> },
        )
    }
}

/*
 * Renders one available order line by filling the slots of the shared OrderProduct layout with a
 * centered quantity label, a cropped product image and a right-aligned price column. The price
 * column shows either a discounted or a plain price, picked by the product's discount flag. When
 * the product has a total surcharge, the whole column becomes clickable and passes that
 * surcharge's type to the caller. A preview builds a sample product with a SUP surcharge inside
 * the theme.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.order.R
import com.obdalio.order.ui.models.OrderProduct
import com.obdalio.order.ui.models.OrderProductSurcharge
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.product.SurchargePrice
import com.obdalio.uicompose.product.components.Price
import com.obdalio.uicompose.product.components.PriceWithDiscount
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R as ResourcesR

/**
 * The caller owns what a surcharge click does; this composable only forwards the surcharge type
 * and keeps no state of its own.
 */
@Composable
fun AvailableOrderProduct(
    orderProduct: OrderProduct,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The unnamed empty lambda after the price slot fills the next parameter of OrderProduct by
    // position, so that slot gets no content.
    OrderProduct(
        modifier = modifier,
        quantity = {
            Text(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.product_quantity_size))
                    .padding(top = KompasTheme.padding.xs, end = KompasTheme.padding.m),
                textAlign = TextAlign.Center,
                text = orderProduct.quantity,
                style = KompasTheme.typography.h4Sans,
            )
        },
        image = {
            AsyncImage(
                model = orderProduct.productImageUrl,
                contentDescription = orderProduct.name,
                modifier = Modifier
                    .size(dimensionResource(id = ResourcesR.dimen.jumbo_dimens_48))
                    .clip(RectangleShape),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = ResourcesR.drawable.img_product_list_error),
                error = painterResource(id = ResourcesR.drawable.img_product_list_error),
                previewPlaceholder = painterResource(id = ResourcesR.drawable.img_product_list_error)
            )
        },
        price = {
            Column(
                modifier = orderProduct.totalSurcharge?.let {
                    // Only a non-null total surcharge makes the price tappable; otherwise the
                    // plain Modifier adds no click handling or ripple.
                    Modifier.clickable {
                        onSurchargeClick(orderProduct.totalSurcharge.type)
                    }
                } ?: Modifier,
                horizontalAlignment = Alignment.End
            ) {
                // The discount flag decides between the two price components; only the discounted
                // one also receives the original price.
                if (orderProduct.hasDiscount) {
                    PriceWithDiscount(
                        price = orderProduct.displayPrice,
                        cents = orderProduct.displayCents,
                        oldPrice = orderProduct.originalPrice
                    )
                } else {
                    Price(
                        price = orderProduct.displayPrice,
                        cents = orderProduct.displayCents
                    )
                }

                // Any surcharge type makes the column clickable, but only SUP also draws its
                // amount under the price.
                orderProduct.totalSurcharge?.let {
                    if (it.type == OrderSurchargeType.SUP) {
                        SurchargePrice(it.price)
                    }
                }
            }
        },
        {},
        orderProduct = orderProduct
    )
}

@Composable
@Preview
private fun PreviewAvailableOrderProduct() {
    val surcharge = OrderProductSurcharge(
        price = "01,56",
        type = OrderSurchargeType.SUP
    )
    // The arguments are positional, so each value's meaning follows the OrderProduct constructor
    // order; the surcharge is passed last.
    val orderProduct = OrderProduct(
        "1",
        "",
        "Jumbo Champignons 250g",
        "250 g",
        true,
        "1,25",
        "0",
        "99",
        surcharge
    )
    KompasTheme {
        // Inspection mode is set to false so that children reading LocalInspectionMode take their
        // normal runtime branch inside the preview.
        CompositionLocalProvider(LocalInspectionMode provides false) {
            AvailableOrderProduct(orderProduct = orderProduct, onSurchargeClick = {})
        }
    }
}

/*
 * Presents one order product for the unavailable-product row, either as a replacement or dimmed as
 * not delivered. Every displayed value is computed on each read from the wrapped OrderProduct and
 * the constructor flags, so the class keeps no other state. Item identity is the product title
 * alone, while content equality compares the flags and each displayed value.
 */
package com.obdalio.feature.orders.details.sections.products

import android.text.SpannableString
import android.view.View

import androidx.annotation.DrawableRes

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString

class OrderProductToReplaceViewModel(
    val isReplacement: Boolean = false,
    val isNotDelivered: Boolean = false,
    val showArrow: Boolean = false,
    private val orderProduct: OrderProduct,
) : ListItemViewModel {
    /**
     * INVISIBLE rather than GONE keeps the quantity's space in the layout when the amount is zero
     * or negative.
     */
    val quantityVisibility: Int
        get() = if (orderProduct.quantity.amount <= 0) View.INVISIBLE else View.VISIBLE

    val quantity: String
        get() = orderProduct.quantity.let {
            Quantity(
                QuantityType.forType(it.unit),
                it.amount
            )
        }.getValueString()

    val primaryImageUrl: String?
        get() = orderProduct.product.imageInfo.primaryImage?.firstOrNull()?.url

    val title: String
        get() = orderProduct.product.title

    val quantityDescription: String
        get() = orderProduct.product.quantity.orEmpty()

    /**
     * Prefers the promotional price and falls back to the regular price; null when neither is
     * present.
     */
    val displayPrice: SpannableString?
        get() = orderProduct.orderProductPrices?.promotionalPrice?.displayPrice
            ?: orderProduct.orderProductPrices?.price?.displayPrice


    override val layoutId: Int
        get() = R.layout.item_order_unavailable_product

    override fun isSameItemAs(newItem: ListItemViewModel) =
        newItem is OrderProductToReplaceViewModel && title == newItem.title

    override fun isSameContentsAs(newItem: ListItemViewModel) =
        newItem is OrderProductToReplaceViewModel &&
            isReplacement == newItem.isReplacement &&
            isNotDelivered == newItem.isNotDelivered &&
            showArrow == newItem.showArrow &&
            quantityVisibility == newItem.quantityVisibility &&
            quantity == newItem.quantity &&
            primaryImageUrl == newItem.primaryImageUrl &&
            quantityDescription == newItem.quantityDescription &&
            displayPrice?.toString() == newItem.displayPrice?.toString()

    /**
     * Replacement rows are fully opaque; all other rows are dimmed to 30 percent.
     */
    val alpha: Float
        get() = if (isReplacement) 1f else 0.3f

    /**
     * Both the tag background and the tag text switch only on isReplacement, so a row that is not
     * a replacement always shows the not-delivered tag.
     */
    val tagBackground: Int
        @DrawableRes
        get() = if (isReplacement) com.obdalio.libraries.resources.R.drawable.bg_rounded_xs_yellow else com.obdalio.libraries.resources.R.drawable.bg_rounded_xs_lightgrey_60

    val tagText: Int
        get() = if (isReplacement) com.obdalio.libraries.l10n.R.string.replacement_product else com.obdalio.libraries.l10n.R.string.not_delivered
}

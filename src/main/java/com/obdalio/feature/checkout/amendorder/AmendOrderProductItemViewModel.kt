/*
 * Turns an order line and an optional price line into a swipe-to-delete row of the inverted
 * product layout on the amend order screen. Old price, unit price, replace and surcharge fields
 * are fixed off or empty. Availability decides whether the price, the quantity selector or the
 * unavailable state shows. The list diff matches rows by sku, compares price and selector data for
 * content changes, and marks only the parts that changed. Quantity edits and removal both go
 * through onQuantityChanged.
 */
package com.obdalio.feature.checkout.amendorder

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.obdalio.base.core.ListItemPayloadViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.formatToSuperScriptSpannable
import com.obdalio.product.ProductInvertedViewModel
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.ProductPriceLine
import com.obdalio.services.product.data.Price
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantityType

class AmendOrderProductItemViewModel(
    orderProduct: OrderProduct,
    val priceLine: ProductPriceLine? = null,
    override val onQuantityChanged: (quantity: Int) -> Unit
) : ProductInvertedViewModel(), ListItemPayloadViewModel, SwipableLeft {

    override val oldPrice: String? = null
    override val oldPriceVisible: Boolean = false
    override val quantityDetailsVisible: Boolean = false
    override val replaceVisible: Boolean = false
    override val unitPrice: String? = null
    override val unitPriceStringRes: Int? = null

    override val onMaxAmountReached: (Int) -> Unit = {}
    override val productSupSurcharge: String? = null
    override val availability = orderProduct.product.availability
    override val stockLimit: Int? = availability.stockLimit
    override val exceedingStockLimit: Boolean = false

    override val sku = orderProduct.product.id
    override val primaryImageUrl = orderProduct.product.imageInfo.primaryImage?.firstOrNull()?.url
    override val title = orderProduct.product.title
    override val quantityDescription = orderProduct.product.quantity
    val available = availability.isAvailable
    val unavailabilityReason = availability.reason
    /**
     * Null when there is no price line; otherwise the line's total is formatted with the currency
     * fixed to EUR.
     */
    override val displayPrice: SpannableString? = priceLine?.let {
        Price(currency = "EUR", amount = it.total).formatToSuperScriptSpannable()
    }
    /**
     * Shown only when a price line exists and the product is available, so an available product
     * with a null priceLine hides the price container.
     */
    override var priceContainerVisible = (priceLine != null) && available

    /**
     * The selector limits come from the product's quantity option, while the starting value and
     * its unit come from the order line. The diff compares this object with ==.
     */
    override val qsInitData = with(orderProduct.product.quantityOption) {
        QuantitySelectorView.InitData(
            option = QuantityOption(
                type = QuantityType.forType(unit),
                stepSize = amountStep,
                minimumValue = minimumAmount,
                maximumValue = maximumAmount
            ),
            quantity = Quantity(
                type = QuantityType.forType(orderProduct.quantity.unit),
                value = orderProduct.quantity.amount
            )
        )
    }

    /**
     * These three flags follow availability, so an unavailable product shows only the unavailable
     * state.
     */
    override val quantityVisible = available
    override val unavailableVisible = !available
    override val quantitySelectorVisible = available

    override val swipeLeftBackground = SwipeBackgroundData(
        stringResource = R.string.swipe_delete,
        iconResource = R.drawable.ic_trash,
        activeColor = R.color.prominent
    )

    override val layoutId = R.layout.listitem_product_inverted

    /**
     * Identity is the sku alone, so a changed quantity or price updates the existing row instead
     * of replacing it.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderProductItemViewModel && newItem.sku == sku

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderProductItemViewModel &&
            newItem.priceContainerVisible == priceContainerVisible &&
            priceLine == newItem.priceLine &&
            newItem.qsInitData == qsInitData

    /**
     * Returns null for rows of another type; otherwise the returned Bundle can be empty when
     * neither the price nor the quantity needs a refresh.
     */
    override fun getChangePayload(newItem: ListItemViewModel) = if (newItem is AmendOrderProductItemViewModel) {
        Bundle().apply {
            // A price refresh is flagged when either the container visibility or the price line
            // differs between the old and new row.
            if (priceContainerVisible != newItem.priceContainerVisible || priceLine != newItem.priceLine) {
                putBoolean(Payload.PRICE.name, true)
            }

            // The quantity is only refreshed while the selector is collapsed
            if (qsInitData.quantity != newItem.qsInitData.quantity && !qsExtended.value) {
                putBoolean(Payload.QUANTITY.name, true)
            }
        }
    } else null

    /**
     * Swiping left is enabled for every row, including unavailable ones.
     */
    override fun isSwipeLeftEnabled() = true
    /**
     * The replace control is hidden through replaceVisible, and the surcharge text is null, so
     * these handlers do nothing.
     */
    override fun onReplacePressed(view: View) = Unit
    override fun showSupInfo() = Unit

    /**
     * Removing the line is a change to zero, which the amend order screen treats as a soft delete.
     */
    override fun remove() = onQuantityChanged(0)

}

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
    override val onQuantityChanged: (quantity: Int) -> Unit,
    amountAssistanceToolVisible: Boolean = false
) : ProductInvertedViewModel(), ListItemPayloadViewModel, SwipableLeft {

    override val oldPrice: String? = null
    override val oldPriceVisible: Boolean = false
    override val quantityDetailsVisible: Boolean = false
    override val replaceVisible: Boolean = false
    override val unitPrice: String? = null
    override val unitPriceStringRes: Int? = null

    init {
        // This runs before the properties declared below are assigned, so setAatVisible must not
        // rely on them.
        setAatVisible(amountAssistanceToolVisible)
    }

    override val sku = orderProduct.product.id
    override val primaryImageUrl = orderProduct.product.imageInfo.primaryImage?.firstOrNull()?.url
    override val title = orderProduct.product.title
    override val quantityDescription = orderProduct.product.quantity
    override val available = orderProduct.product.available
    override val unavailabilityReason = orderProduct.product.unavailabilityReason
    /**
     * Stays null without a price line. The total is always formatted as EUR.
     */
    override val displayPrice: SpannableString? = priceLine?.let {
        formatToSuperScriptSpannable(Price(currency = "EUR", price = it.total))
    }
    override var priceContainerVisible = (priceLine != null) && available

    /**
     * The limits and step come from the product, but the current value and its unit come from the
     * order line.
     */
    override val qsInitData = with(orderProduct.product.quantityOption) {
        QuantitySelectorView.InitData(
            quantityOption = QuantityOption(
                type = QuantityType.forType(unit),
                stepValue = amountStep,
                minimumValue = minimumAmount,
                maximumValue = maximumAmount
            ),
            quantity = Quantity(
                type = QuantityType.forType(orderProduct.quantity.unit),
                value = orderProduct.quantity.amount
            )
        )
    }

    override val quantityVisible = available
    override val unavailableVisible = !available
    override val quantitySelectorVisible = available

    override val swipeLeftBackground = SwipeBackgroundData(
        titleRes = R.string.swipe_delete,
        imageRes = R.drawable.ic_trash,
        backgroundColorRes = R.color.prominent
    )

    override val layoutId = R.layout.listitem_product_inverted

    /**
     * Identity is the SKU alone, so two lines with the same SKU count as one item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderProductItemViewModel && newItem.sku == sku

    /**
     * Title, image and availability are not compared, so a change to only those is not treated as
     * new content.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderProductItemViewModel &&
            newItem.priceContainerVisible == priceContainerVisible &&
            priceLine == newItem.priceLine &&
            newItem.qsInitData == qsInitData

    /**
     * Returns null for other item types. The bundle can be empty when only the quantity options
     * differ or the selector is extended.
     */
    override fun getChangePayload(newItem: ListItemViewModel) = if (newItem is AmendOrderProductItemViewModel) {
        Bundle().apply {
            // Uses the same price fields that isSameContentsAs compares, so a price-only change
            // redraws just the price.
            if (priceContainerVisible != newItem.priceContainerVisible || priceLine != newItem.priceLine) {
                putBoolean(Payload.PRICE.name, true)
            }

            // The quantity is only refreshed while the selector is collapsed
            if (qsInitData.quantity != newItem.qsInitData.quantity && !qsExtended.value) {
                putBoolean(Payload.QUANTITY.name, true)
            }
        }
    } else null

    override fun isSwipeLeftEnabled() = true
    override fun onReplacePressed(view: View) = Unit

}

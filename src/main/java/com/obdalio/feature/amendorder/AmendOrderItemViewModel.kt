/*
 * Presents one product of an order being amended as a shopping-list row. It feeds the product's
 * prices and availability into ShoppingListProductViewModel and routes quantity, replace, removal
 * and snackbar events to lambdas supplied by the caller. Whether the item can be ordered decides
 * which parts of the row show. List diffing identifies rows by SKU and refreshes them through
 * PRICE and QUANTITY payloads.
 */
package com.obdalio.feature.amendorder

import android.os.Bundle
import android.view.View

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.ProductInvertedViewModel
import com.obdalio.product.ShoppingListProductViewModel
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.storage.order.models.LocalOrderItem

class AmendOrderItemViewModel(
    val orderProduct: LocalOrderItem.Product,
    override val onQuantityChanged: (newQuantity: Int) -> Unit,
    private val onReplacePressed: (replacementFor: ProductListItem) -> Unit,
    private val featureToggleRepository: FeatureToggleRepository,
    override val navigateToSup: () -> Unit,
    override val onMaxAmountReached: (Int) -> Unit,
    override val dismissSnackbars: () -> Unit,
    onRemove: (item: ProductInvertedViewModel) -> Unit
) : ShoppingListProductViewModel(
    orderProduct,
    orderProduct.subjectForRemoval,
    orderProduct.unavailabilityReason,
    onRemove,
    prices = orderProduct.prices,
    availability = Availability(
        availability = orderProduct.availability,
        reason = orderProduct.unavailabilityReason,
        label = orderProduct.unavailabilityLabel,
        stockLimit = orderProduct.stockLimit
    )
) {

    /**
     * Evaluated once at construction, unlike the getters below, so it keeps its value for this
     * instance; it is false whenever prices is null.
     */
    override val priceContainerVisible: Boolean = isAvailableForOrder() && orderProduct.prices != null

    override val replaceVisible: Boolean
        get() = !isAvailableForOrder()

    override val unavailableVisible: Boolean
        get() = !isAvailableForOrder()

    /**
     * Also hidden while the hide-price-per-unit toggle is on.
     */
    override val quantityDetailsVisible: Boolean
        get() = isAvailableForOrder() && !featureToggleRepository.hidePricePerUnitEnabled

    override fun onReplacePressed(view: View) {
        onReplacePressed.invoke(orderProduct.toProductListItem())
    }

    override fun isSwipeRightEnabled(): Boolean = false

    override fun remove() {
        onRemove(this)
    }

    /**
     * For a row of the same type this returns a bundle even when nothing changed, an empty one in
     * that case; any other type gets null.
     */
    override fun getChangePayload(newItem: ListItemViewModel): Bundle? = when (newItem) {
        is AmendOrderItemViewModel -> Bundle().apply {
            val shouldPutPriceChange = priceContainerVisible != newItem.priceContainerVisible
            if (shouldPutPriceChange) putBoolean("PRICE", true)

            val shouldPutQuantityChange = orderProduct.quantityAmount != newItem.orderProduct.quantityAmount
            // No quantity payload while the quantity selector is extended
            val shouldPutQuantityPayload = !qsExtended.value

            if (shouldPutQuantityChange && shouldPutQuantityPayload) {
                putBoolean("QUANTITY", true)
            }
        }
        else -> null
    }

    /**
     * Rows match by SKU alone, so a quantity change keeps the same row and only refreshes its
     * contents.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderItemViewModel &&
                newItem.orderProduct.sku == this.orderProduct.sku

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderItemViewModel &&
                newItem.orderProduct == this.orderProduct

    /**
     * Items not subject for removal count as available; items subject for removal count as
     * available only when the reason is RUNNING_OUT. For example, subjectForRemoval true with any
     * other reason gives false, which shows the replace and unavailable parts and hides price and
     * quantity details.
     */
    private fun isAvailableForOrder(): Boolean = if (subjectForRemoval) {
        unavailabilityReason == "RUNNING_OUT"
    } else {
        true
    }
}

/**
 * Builds exactly one quantity option from quantityOption and falls back to an empty ProductPrices
 * when prices is null. It uses the primary image as a single 180 by 180 entry, leaves brand and
 * promotion null, and always marks the result available, whatever the order item's own
 * availability.
 */
internal fun LocalOrderItem.Product.toProductListItem(): ProductListItemImpl {
    return ProductListItemImpl(
        id = sku,
        title = title,
        quantity = this.quantityDescription,
        prices = prices ?: ProductPrices(),
        quantityOptions = listOf(
            QuantityUnit(
                unit = quantityOption.type.name,
                minimumAmount = quantityOption.minimumValue,
                maximumAmount = quantityOption.maximumValue,
                amountStep = quantityOption.stepSize
            )
        ),
        topLevelCategory = topLevelCategory,
        brand = null,
        promotion = null,
        imageInfo = ProductImageList(
            listOf(
                ImageInfoItem(
                    url = this.primaryImageUrl,
                    height = 180,
                    width = 180
                )
            )
        ),
        availability = Availability.available(),
    )
}

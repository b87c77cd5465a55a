/*
 * Presents one locally stored basket product as a swipeable shopping list row. It combines the
 * stored item with optional remote price and availability info. The stored item feeds the parent
 * row, and remote prices and availability are passed up when present, with availability defaulting
 * to available. The row decides whether prices show and whether swiping is allowed, and it builds
 * a product list item for the replace callback. Its identity, content and payload checks mirror
 * BasketItemDiffUtilCallback, so both diff paths give the same result.
 */
package com.obdalio.feature.basket.basket

import android.os.Bundle
import android.view.View
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.product.ProductInvertedViewModel
import com.obdalio.product.ShoppingListProductViewModel
import com.obdalio.services.basket.data.RemoteProductInfo
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.storage.basket.LocalBasketItem
import org.koin.core.component.inject

open class BasketProductViewModel(
    val localBasketProduct: LocalBasketItem.Product,
    val remoteProductInfo: RemoteProductInfo? = null,
    val onReplaceProductClicked: (ProductListItem) -> Unit = {},
    override val onQuantityChanged: (Int) -> Unit,
    override val navigateToSup: () -> Unit,
    override val onMaxAmountReached: (Int) -> Unit,
    override val dismissSnackbars: () -> Unit,
    onRemove: (ProductInvertedViewModel) -> Unit,
) : ShoppingListProductViewModel(
    product = localBasketProduct,
    subjectForRemoval = false,
    unavailabilityReason = "",
    onRemove = onRemove,
    prices = remoteProductInfo?.prices,
    availability = remoteProductInfo?.availability ?: Availability.available(),
) {

    // Injected lazily through Koin and read on each right-swipe check.
    private val accountDao: AccountDao by inject()

    // Prices are only shown when the remote info matches the unit and amount stored in the basket
    override val priceContainerVisible: Boolean =
        remoteProductInfo != null && availability.isAvailable && remoteProductInfo.quantity.unit ==
            localBasketProduct.quantityType.toString() && remoteProductInfo.quantity.amount == localBasketProduct.quantityAmount

    override val productSupSurcharge = localBasketProduct.surcharges.getSupSurcharge()

    override fun isSwipeLeftEnabled(): Boolean = true

    // Right swipe is offered only to logged-in accounts, while left swipe is always enabled.
    override fun isSwipeRightEnabled(): Boolean = accountDao.isLoggedIn

    override fun onReplacePressed(view: View) {
        productTrackingHelper.trackAlternativeProductsClick()

        // Without remote info, the item falls back to empty ProductPrices and a single PIECES
        // quantity option. The stored primary image is wrapped as one 180 by 180 entry, and brand
        // is null.
        onReplaceProductClicked(
            ProductListItemImpl(
                id = localBasketProduct.sku,
                title = localBasketProduct.title,
                quantity = localBasketProduct.quantityDescription,
                availability = availability,
                prices = remoteProductInfo?.prices ?: ProductPrices(),
                quantityOptions = listOf(remoteProductInfo?.quantity ?: QuantityUnit.PIECES),
                topLevelCategory = localBasketProduct.topLevelCategory,
                brand = null,
                imageInfo = ProductImageList(
                    listOf(
                        ImageInfoItem(
                            url = localBasketProduct.primaryImageUrl,
                            width = 180,
                            height = 180,
                        )
                    )
                ),
            )
        )
    }

    // Hands this row itself to the removal callback given at construction.
    override fun remove() = onRemove(this)

    // Rows count as the same item when their stored sku matches, whatever their quantity or
    // prices.
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is BasketProductViewModel && newItem.localBasketProduct.sku == localBasketProduct.sku

    // Contents match only when both the remote info and the stored product are equal, so any price
    // or quantity update triggers a rebind.
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is BasketProductViewModel && remoteProductInfo == newItem.remoteProductInfo && localBasketProduct == newItem.localBasketProduct

    // Sets the same PRICE and QUANTITY flags as BasketItemDiffUtilCallback. It returns null when
    // the other row is not a basket product, and an empty Bundle when neither flag applies.
    override fun getChangePayload(newItem: ListItemViewModel): Bundle? =
        if (newItem is BasketProductViewModel) Bundle().apply {
            if (priceContainerVisible != newItem.priceContainerVisible) {
                putBoolean(BasketItemDiffUtilCallback.Payload.PRICE.name, true)
            }

            if (localBasketProduct.quantityAmount != newItem.localBasketProduct.quantityAmount
                && !qsExtended.value!!
            ) {
                putBoolean(BasketItemDiffUtilCallback.Payload.QUANTITY.name, true)
            }
        }
        else null
}

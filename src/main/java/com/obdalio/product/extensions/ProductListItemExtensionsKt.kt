/*
 * Turns a ProductListItem into either a list-row view model or a shopping-list entry.
 * toListItemViewModel picks a RetailSetViewModel for retail sets outside a showcase and otherwise
 * builds a ProductViewModel from its flags. toShoppingListItem builds an order item or a basket
 * item, depending on the app mode, and applies the chosen quantity.
 */
@file:JvmName("ProductListItemExtensionsKt")

package com.obdalio.product.extensions

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.ProductViewModel
import com.obdalio.product.ProductViewModelConfig
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.toLocalBasketItem
import com.obdalio.services.basket.legacy.withQuantity
import com.obdalio.services.order.amendorder.repository.toLocalOrderItem
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.storage.order.models.withQuantity
import com.obdalio.uicomponent.views.quantityselector.Quantity

/**
 * Retail-set rows ignore every flag except isShowcase: a productType of "RetailSet" with
 * isShowcase true still becomes a ProductViewModel.
 */
fun ProductListItem.toListItemViewModel(
    verticalQs: Boolean = false,
    defaultQSValue: Int = 0,
    inReplaceMode: Boolean = false,
    disablePAT: Boolean = false,
    deletable: Boolean = false,
    hideAlternatives: Boolean = false,
    hidePromotionPeriod: Boolean = false,
    swipeToAddEnabled: Boolean = true,
    isCheckEnabled: Boolean = true,
    locationType: String = "",
    isShowcase: Boolean = false,
): ListItemViewModel =
    if (productType == "RetailSet" && !isShowcase) {
        RetailSetViewModel(this)
    } else {
        // Replace mode needs the product to be available: inReplaceMode true with isAvailable
        // false gives false in the config.
        ProductViewModel(
            this, ProductViewModelConfig(
                available = availability.isAvailable,
                alwaysExpandedQS = verticalQs,
                defaultQSValue = defaultQSValue,
                isCheckEnabled = isCheckEnabled,
                inReplaceMode = inReplaceMode && availability.isAvailable,
                hideAlternatives = hideAlternatives,
                hidePromotionPeriod = hidePromotionPeriod,
                deletable = deletable,
                swipeToAddEnabled = swipeToAddEnabled,
                locationType = locationType,
            ), isShowcase
        ).apply {
            // The tool is disabled on the finished view model, after its constructor has run.
            if (disablePAT) {
                productAssistanceTool.disable()
            }
        }
    }


/**
 * The when has no else branch, so each new AppMode subtype needs a branch here; only the basket
 * item also gets the quantity type.
 */
fun ProductListItem.toShoppingListItem(
    quantity: Quantity,
    appMode: AppMode<*>,
): ShoppingListItem = when (appMode) {
    is AppMode.AmendOrder -> toLocalOrderItem().withQuantity(quantity.value)
    is AppMode.Basket -> toLocalBasketItem().withQuantity(quantity.value, quantity.type.type)
}

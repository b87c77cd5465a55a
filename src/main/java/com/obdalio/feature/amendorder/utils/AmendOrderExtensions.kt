/*
 * Extension helpers for the amend-order screen that turn an Order into a header title and icon,
 * and turn a list of local order items into item view models. Each view model shares the caller's
 * callbacks, except the quantity callback, which is wrapped so it also carries the product's sku.
 */
package com.obdalio.feature.amendorder.utils

import android.content.res.Resources
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.amendorder.AmendOrderItemViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.ProductInvertedViewModel
import com.obdalio.services.order.amendorder.repository.filterOutDeleted
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.storage.order.models.getAllProductItems
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR

/**
 * Uses the delivery date if present, otherwise the pickup date; when neither exists the result is
 * an empty string rather than null.
 */
fun Order.getTimeSlotTitle(resources: Resources): String =
    (delivery?.date ?: pickup?.date)?.let {
        // The pattern "EE d MMM" gives a short weekday, day number and short month name,
        // lowercased before being inserted into the localized title.
        val date = DateFormatUtil.formatDateToString(it, "EE d MMM").lowercase()
        resources.getString(L10nR.string.amend_order_title_timeslot, date)
    }.orEmpty()

/**
 * Any order type other than PICKUP gets the delivery van icon.
 */
fun Order.getOrderIcon(): Int =
    if (type == Order.OrderType.PICKUP) {
        ResourcesR.drawable.ic_pickup
    } else {
        ResourcesR.drawable.ic_delivery_van
    }

/**
 * Keeps what filterOutDeleted and then getAllProductItems return, reverses that order so the last
 * product comes first, and builds one view model per product; every model receives the same
 * callback instances and toggle repository.
 */
fun List<LocalOrderItem>.createAmenOrderItemViewModelList(
    updateQuantity: (String, Int) -> Unit,
    onReplacePressed: (ProductListItem) -> Unit,
    navigateToSup: () -> Unit,
    onMaxAmountReached: (Int) -> Unit,
    dismissSnackbars: () -> Unit,
    onRemove: (ProductInvertedViewModel) -> Unit,
    featureToggleRepository: FeatureToggleRepository,
): List<AmendOrderItemViewModel> = this.filterOutDeleted().getAllProductItems().reversed().map { product ->
    createProductViewModel(
        product = product,
        updateQuantity = updateQuantity,
        onReplacePressed = onReplacePressed,
        navigateToSup = navigateToSup,
        onMaxAmountReached = onMaxAmountReached,
        dismissSnackbars = dismissSnackbars,
        onRemove = onRemove,
        featureToggleRepository = featureToggleRepository,
    )
}

private fun createProductViewModel(
    product: LocalOrderItem.Product,
    updateQuantity: (String, Int) -> Unit,
    onReplacePressed: (ProductListItem) -> Unit,
    navigateToSup: () -> Unit,
    onMaxAmountReached: (Int) -> Unit,
    dismissSnackbars: () -> Unit,
    onRemove: (productVm: ProductInvertedViewModel) -> Unit,
    featureToggleRepository: FeatureToggleRepository,
): AmendOrderItemViewModel =
    AmendOrderItemViewModel(
        orderProduct = product,
        onQuantityChanged = { amount: Int -> updateQuantity.invoke(product.sku, amount) },
        onReplacePressed = onReplacePressed,
        featureToggleRepository = featureToggleRepository,
        navigateToSup = navigateToSup,
        onMaxAmountReached = onMaxAmountReached,
        dismissSnackbars = dismissSnackbars,
        onRemove = onRemove,
    )

/*
 * Builds the analytics payload for a quantity change on a product in an order being amended.
 * getAmendOrderQuantityChangeEventData picks the event name and action by comparing the new
 * quantity with the previous one, using two private helpers that apply the same test.
 * getAmendOrderQuantityChangeInfo assembles the matching parameter bundle. Both read
 * product.quantityAmount and previousQuantityAmount, so passing them the same values keeps the
 * event and its extras consistent.
 */
package com.obdalio.services.order.amendorder.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.extensions.orZero
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withEventValue
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.services.product.models.ShoppingListItem

/**
 * The category is always ECOMMERCE; only the name and action vary. For example, a new quantity of
 * 3 against a previous 2 gives ADD_TO_OPEN_ORDER with ADD_OPEN_ORDER.
 */
fun getAmendOrderQuantityChangeEventData(
    product: ShoppingListItem,
    previousQuantityAmount: Int?,
): EventBasicData {
    val productQuantityChangedEventName = getProductQuantityChangedEventName(product.quantityAmount, previousQuantityAmount)
    val productQuantityChangedEventAction = getProductQuantityChangedEventAction(product.quantityAmount, previousQuantityAmount)

    return EventBasicData(
        name = productQuantityChangedEventName,
        action = productQuantityChangedEventAction,
        category = BaseEventCategory.Values.ECOMMERCE
    )
}

fun getAmendOrderQuantityChangeInfo(
    product: ShoppingListItem,
    price: String,
    previousQuantityAmount: Int?,
    orderId: String,
    productPosition: Int,
    bundleId: String?,
    isAvailable: Boolean,
    availabilityStatus: String,
    assistanceProductId: String?,
    assistanceProductName: String?,
    locationType: String,
    locationSubtype: String,
    brand: String?,
    coupon: String?,
    stickers: String?,
): Bundle {
    // The non-interaction flag and the price are set first. Nullable strings become empty through
    // orEmpty, so each of those keys gets a non-null value. IS_BUNDLE is true whenever a bundleId
    // is given, even a blank one.
    return bundleOf()
        .withNonInteractionEventValue()
        .withEventValue(price)
        .withAnalyticsExtra(AmendOrderKeys.ID, orderId)
        .withAnalyticsExtra(AmendOrderKeys.QUANTITY, product.quantityAmount)
        .withAnalyticsExtra(AmendOrderKeys.PREVIOUS_QUANTITY, previousQuantityAmount.orZero())
        .withAnalyticsExtra(AmendOrderKeys.QUANTITY_STEP, product.quantityOption.stepSize)
        .withAnalyticsExtra(AmendOrderKeys.ORIGINAL_PRICE, price)
        .withAnalyticsExtra(AmendOrderKeys.BRAND, brand.orEmpty())
        .withAnalyticsExtra(AmendOrderKeys.POSITION, productPosition)
        .withAnalyticsExtra(AmendOrderKeys.IS_BUNDLE, bundleId != null)
        .withAnalyticsExtra(AmendOrderKeys.IS_AVAILABLE, isAvailable)
        .withAnalyticsExtra(AmendOrderKeys.AVAILABILITY_STATUS, availabilityStatus)
        .withAnalyticsExtra(AmendOrderKeys.ASSISTANCE_PRODUCT_ID, assistanceProductId.orEmpty())
        .withAnalyticsExtra(AmendOrderKeys.ASSISTANCE_PRODUCT_NAME, assistanceProductName.orEmpty())
        .withAnalyticsExtra(AmendOrderKeys.COUPON, coupon.orEmpty())
        .withAnalyticsExtra(AmendOrderKeys.STICKERS, stickers.orEmpty())
        .withLocationSubType(locationSubtype)
        .withLocationType(locationType)
}

private fun getProductQuantityChangedEventName(quantityAmount: Int, previousQuantityAmount: Int?): BaseEventName {
    // Only a strictly greater quantity counts as an add; an equal quantity, such as 2 against 2,
    // is classed as a removal.
    return if (quantityAmount > previousQuantityAmount.orZero()) BaseEventName.Values.ADD_TO_OPEN_ORDER
    else BaseEventName.Values.REMOVE_FROM_OPEN_ORDER
}

private fun getProductQuantityChangedEventAction(quantityAmount: Int, previousQuantityAmount: Int?): BaseEventAction {
    // This must keep the same comparison as the name helper, otherwise an add event name could be
    // paired with a remove action.
    return if (quantityAmount > previousQuantityAmount.orZero()) BaseEventAction.Values.ADD_OPEN_ORDER
    else BaseEventAction.Values.REMOVE_OPEN_ORDER
}

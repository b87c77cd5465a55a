/*
 * Asks UnavailableProductsValidator whether an order's products are still available and turns the
 * result into a checkout event for the state machine. The validator is resolved from Koin when the
 * state is built and is not parceled; only orderId and bookingData are written, so a recreated
 * state resolves a validator again. Both success branches convert the returned Order into
 * OrderProductData items. They also take the start and end times from the order's delivery or
 * pickup.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.readInline

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.feature.checkout.UnavailableProductsValidator
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.services.order.dto.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UnavailableProductsValidationState(
    private val orderId: String,
    private val bookingData: BookingData,
) : CheckoutState(), KoinComponent {

    /**
     * Resolved through Koin at construction, including when CREATOR rebuilds the state from a
     * parcel.
     */
    private val unavailableProductsValidator: UnavailableProductsValidator = get()

    override suspend fun getOnEnterAction(): CheckoutAction {
        // The store id and booking id come from bookingData, not from the order, so the check
        // pairs the booking held by this state with the given order id.
        val event = when (val result = unavailableProductsValidator.validateOrderDetails(
            orderId,
            bookingData.booking.storeId,
            bookingData.booking.id,
            bookingData.address
        )
        ) {
            is UnavailableProductsValidator.UnavailableProductsResult.AllProductsAvailable -> {
                // The id passed on is the one on the returned order, not the orderId field of this
                // state.
                val orderDetailsAfterEdit = result.orderDetailsAfterEdit
                CheckoutEvent.OnAllOrderProductsAvailable(
                    bookingData,
                    orderDetailsAfterEdit.id,
                    orderDetailsAfterEdit.getStartDateTime(),
                    orderDetailsAfterEdit.getEndDateTime(),
                    orderDetailsAfterEdit.orderProducts.map {
                        // Each order line keeps its sku, unit and amount, and its free-gift flag
                        // is passed through orFalse before being stored.
                        OrderProductData(
                            it.sku,
                            it.quantity.unit,
                            it.quantity.amount,
                            it.triggeredByFreeGift.orFalse()
                        )
                    }
                )
            }

            is UnavailableProductsValidator.UnavailableProductsResult.HasUnavailableProducts -> {
                val orderDetailsAfterEdit = result.orderDetailsAfterEdit
                // Carries the same order data as the all-available branch plus the unavailable
                // items, so the next step receives both.
                CheckoutEvent.OnOrderHasUnavailableProducts(
                    bookingData,
                    orderDetailsAfterEdit.id,
                    orderDetailsAfterEdit.getStartDateTime(),
                    orderDetailsAfterEdit.getEndDateTime(),
                    orderDetailsAfterEdit.orderProducts.map {
                        OrderProductData(
                            it.sku,
                            it.quantity.unit,
                            it.quantity.amount,
                            it.triggeredByFreeGift.orFalse()
                        )
                    },
                    result.unavailableProducts.map {
                        // The amount is turned into text for display, so an amount of 3 becomes
                        // "3"; the title comes from the product attached to the line.
                        UnavailableProduct(
                            it.sku,
                            it.product.title,
                            it.quantity.amount.toString()
                        )
                    }
                )
            }

            is UnavailableProductsValidator.UnavailableProductsResult.Error -> {
                // The flag is true only when the error code is SLOT_CAPACITY_NOT_AVAILABLE; every
                // other error code gives false.
                CheckoutEvent.OnUnavailableProductsError(result.exception.code == ErrorCode.SLOT_CAPACITY_NOT_AVAILABLE)
            }

            else -> {
                // Any other result type also ends in an error event, with the flag set to false.
                CheckoutEvent.OnUnavailableProductsError(false)
            }
        }
        return CheckoutAction.Event(event)
    }

    /**
     * Delivery times take priority over pickup times, and a null value falls through to the next
     * option. For example, with no delivery and a pickup start of 1000, the result is 1000; if
     * both are missing, the result is 0L.
     */
    private fun Order.getStartDateTime() =
        this.delivery?.startDateTime ?: this.pickup?.startDateTime ?: 0L

    private fun Order.getEndDateTime() =
        this.delivery?.endDateTime ?: this.pickup?.endDateTime ?: 0L

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the constructor values; createFromParcel reads orderId first and then
     * bookingData, so the two orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        bookingData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UnavailableProductsValidationState> {
        override fun createFromParcel(parcel: Parcel): UnavailableProductsValidationState {
            return UnavailableProductsValidationState(parcel.readString()!!, parcel.readInline<BookingData>())
        }

        override fun newArray(size: Int): Array<UnavailableProductsValidationState?> {
            return arrayOfNulls(size)
        }
    }
}

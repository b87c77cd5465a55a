/*
 * On entry, asks AgeCheckerRepository whether the basket holds 18+ restricted products for the
 * optional fulfillment type, then maps the answer to an event. A failed call, or a restricted
 * verdict without a product list, becomes OnRestrictedProductsValidationError. A restricted
 * verdict with products becomes OnHasRestrictedProducts, and anything else becomes
 * OnNoRestrictedProducts. The parcel stores the fulfillment type as a presence flag followed by
 * its enum name.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.network.core.CallResult
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.agechecker.AgeCheckerRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RestrictedProductsValidationState(
    private val fulfillmentType: FulfillmentType? = null
) : CheckoutState(), KoinComponent {

    private val ageCheckerRepository: AgeCheckerRepository = get()

    override suspend fun getOnEnterAction(): CheckoutAction {
        val callResult = ageCheckerRepository.verifyIfUserRestrictedFor18PlusProducts(fulfillmentType)

        // Any CallResult that is not a Success is treated as a validation error.
        val validateBasketResult = (callResult as? CallResult.Success<ValidateBasketResult>)?.value
            ?: return CheckoutAction.Event(CheckoutEvent.OnRestrictedProductsValidationError)

        // Example: restricted = true with restrictedProducts = [] returns the error event, not
        // OnHasRestrictedProducts with an empty list.
        if (validateBasketResult.restricted && validateBasketResult.restrictedProducts.isNullOrEmpty()) {
            return CheckoutAction.Event(CheckoutEvent.OnRestrictedProductsValidationError)
        }

        val restrictedProducts = validateBasketResult.restrictedProducts

        val event = if (validateBasketResult.restricted.orFalse()) {
            CheckoutEvent.OnHasRestrictedProducts(
                restrictedProducts.orEmpty()
            )
        } else {
            CheckoutEvent.OnNoRestrictedProducts
        }

        return CheckoutAction.Event(event)
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes flag 1 followed by the enum name, or only flag 0 when the type is null.
        fulfillmentType?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RestrictedProductsValidationState> {
        override fun createFromParcel(parcel: Parcel): RestrictedProductsValidationState {
            // The flag is read first so the read order mirrors the write order.
            val hasFulfillmentType = parcel.readInt() != 0
            val fulfillmentType = if (hasFulfillmentType) {
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // FulfillmentType constant.
                FulfillmentType.valueOf(parcel.readString()!!)
            } else {
                null
            }

            return RestrictedProductsValidationState(
                fulfillmentType = fulfillmentType
            )
        }

        override fun newArray(size: Int): Array<RestrictedProductsValidationState?> {
            return arrayOfNulls(size)
        }
    }
}

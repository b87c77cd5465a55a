/*
 * A checkout state that counts the basket's products through BasketRepository when entered. It
 * emits OnProductsInBasket when there are products and OnEmptyBasket otherwise.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.services.basket.BasketRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BasketValidationState : CheckoutState(), KoinComponent, Parcelable {
    /**
     * Resolved from Koin during construction, so Koin must be running before this state is created
     * or restored.
     */
    private val basketRepository: BasketRepository = get()

    override suspend fun getOnEnterAction(): CheckoutAction {
        val nrOfProducts = basketRepository.getNumberOfProductsInBasket()

        // For example, a count of 2 gives OnProductsInBasket, while 0, or any negative value,
        // gives OnEmptyBasket.
        val event = if (nrOfProducts > 0) {
            CheckoutEvent.OnProductsInBasket
        } else {
            CheckoutEvent.OnEmptyBasket
        }

        return CheckoutAction.Event(event)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<BasketValidationState> {
        override fun createFromParcel(parcel: Parcel): BasketValidationState {
            // Reads back the single int written by writeToParcel. A fresh instance then fetches
            // its repository again.
            parcel.readInt()
            return BasketValidationState()
        }

        override fun newArray(size: Int): Array<BasketValidationState?> {
            return arrayOfNulls(size)
        }
    }
}

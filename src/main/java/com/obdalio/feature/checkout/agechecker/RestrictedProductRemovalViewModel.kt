/*
 * Holds the restricted product list and turns three button clicks into one-off events that the
 * fragment observes and acts on.
 */
package com.obdalio.feature.checkout.agechecker

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.network.model.RestrictedProduct

class RestrictedProductRemovalViewModel(
        val restrictedProducts: List<RestrictedProduct>
) : CoroutineBaseViewModel() {

    val events = LiveEvent<Events>()

    fun onUpdateBirthdayClicked() {
        events.value = Events.UpdateBirthday
    }

    fun onCancelClicked() {
        events.value = Events.Cancelled
    }

    fun onContinueButtonClicked() {
        // The event always carries the whole list, since this screen offers no per-item selection.
        events.value = Events.RemoveRestrictedProducts(restrictedProducts)
    }

    sealed class Events {
        object UpdateBirthday : Events()
        object Cancelled : Events()
        data class RemoveRestrictedProducts (val restrictedProducts: List<RestrictedProduct>) : Events()
    }
}

/*
 * Holds the warning being shown. When the user continues, it emits a one-shot Continue for the
 * activity and sends messages on an event bus taken from a Koin scope.
 */
package com.obdalio.feature.checkout.amendorder.warning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.feature.checkout.UnavailableProductsEvent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class WarningViewModel : CoroutineBaseViewModel() {

    /**
     * Because the scope id is fixed, getOrCreateScope reuses one existing scope, and so one bus,
     * across instances.
     */
    private val warningScope: Scope = getKoin().getOrCreateScope(
        "amend_order_unavailable_event_bus_scope_id",
        named("amend_order_unavailable_event_bus_scope")
    )

    private val warningEventBus: EventBus = warningScope.get()

    private val _warning = MutableLiveData<Warning?>(null)
    val warning: LiveData<Warning?> = _warning

    val events = SingleLiveEvent<WarningResult?>()

    fun start(warning: Warning) {
        _warning.value = warning
    }

    fun onContinueClicked() {
        events.value = WarningResult.Continue
        // Continue always goes on the bus. Accepted follows only for unavailable-products
        // warnings, and the check depends on start having set _warning first.
        warningEventBus.send(WarningResult.Continue)
        // The amend order screen waits for this answer before it moves on to the confirmation.
        if (_warning.value is Warning.UnavailableProducts) {
            warningEventBus.send(UnavailableProductsEvent.Accepted)
        }
    }

    sealed class WarningResult {
        object Continue : WarningResult()
    }
}

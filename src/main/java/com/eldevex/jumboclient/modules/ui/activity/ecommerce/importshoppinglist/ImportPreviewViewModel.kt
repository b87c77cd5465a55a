/*
 * Reports the result of an import preview by sending Success or Failure on the event bus held in
 * the order-confirmation Koin scope.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult

import org.koin.core.qualifier.named

class ImportPreviewViewModel : CoroutineBaseViewModel() {

    /**
     * The fixed scope id makes getOrCreateScope return the same scope instance to every caller
     * that uses it.
     */
    private val orderConfirmationScope =
            getKoin().getOrCreateScope("order_confirmation_event_bus_scope_id", named("order_confirmation_event_bus_scope"))

    private val orderConfirmationEventBus: EventBus = orderConfirmationScope.get()

    fun onSuccess() {
        orderConfirmationEventBus.send(EventBusResult.Success)
    }

    fun onFailure() {
        orderConfirmationEventBus.send(EventBusResult.Failure)
    }
}

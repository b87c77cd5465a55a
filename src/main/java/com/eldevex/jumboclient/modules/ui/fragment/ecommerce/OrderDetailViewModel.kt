/*
 * Turns taps and cancel results on an order detail screen into OrderEvent values on one shared
 * SingleLiveEvent. Each notify method sets event.value to its matching object, and whoever
 * observes event reacts to it.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent

class OrderDetailViewModel : CoroutineBaseViewModel() {

    /**
     * The objects carry no data, so the observer picks its reaction by type alone. Because the
     * class is sealed, a when over it can cover every case.
     */
    sealed class OrderEvent {
        object EditOrderClicked : OrderEvent()
        object ReuseOrderClicked : OrderEvent()
        object AddServiceCodeClicked : OrderEvent()
        object EditTimeSlotClicked : OrderEvent()
        object FinishCutOffOrderClicked : OrderEvent()
        object OrderCanceled : OrderEvent()
        object CancelFailed : OrderEvent()
        object PriceDisclaimerClicked : OrderEvent()
    }

    /**
     * Every notify method writes to this one field, and each call replaces the previous value.
     */
    val event: SingleLiveEvent<OrderEvent> = SingleLiveEvent()

    fun notifyEditOrderClicked() {
        event.value = OrderEvent.EditOrderClicked
    }

    fun notifyReuseOrderClicked() {
        event.value = OrderEvent.ReuseOrderClicked
    }


    fun notifyAddServiceCodeClicked() {
        event.value = OrderEvent.AddServiceCodeClicked
    }

    fun notifyEditTimeSlotClicked() {
        event.value = OrderEvent.EditTimeSlotClicked
    }

    fun notifyFinishCutOffOrderClicked() {
        event.value = OrderEvent.FinishCutOffOrderClicked
    }

    fun notifyOrderCanceled() {
        event.value = OrderEvent.OrderCanceled
    }

    fun notifyCancelFailed() {
        event.value = OrderEvent.CancelFailed
    }

    fun notifyPriceDisclaimerClicked() {
        event.value = OrderEvent.PriceDisclaimerClicked
    }
}

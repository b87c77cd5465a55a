/*
 * Turns the repository's current order into a delivery-communication state for the screen, plus
 * two flags for which parts show. Orders arrive from the repository's relevantOrder stream. Each
 * distinct order goes through processOrder, which picks a state from the shipping and delivery
 * times, sets the visibility flags and publishes a DeliveryViewInfo. While the clock is near the
 * delivery window, it also starts a loop that refetches the shipping status every three minutes
 * and feeds the order back through processOrder. All coroutines run in this view model's MainScope
 * and stop in onCleared.
 */
package com.obdalio.myjumbo.delivery

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.mvvm.model.repository.OrderRepository
import com.obdalio.base.logger.Log
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.mvvm.model.data.DeliveryCommunication
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import org.koin.core.component.KoinComponent

class DeliveryCommunicationViewViewModel(val repository: OrderRepository) : ViewModel(), KoinComponent,
    CoroutineScope by MainScope() {

    val deliveryViewInfo: MutableLiveData<DeliveryViewInfo> = MutableLiveData()
    val isLiveETAVisible: ObservableBoolean = ObservableBoolean(false)
    val isFooterVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * At most one refresh loop is tracked here: processOrder cancels the previous one before it
     * may start another.
     */
    private var refreshJob: Job? = null

    /**
     * The last live ETA the clock showed, kept by the repository so it survives this view model.
     */
    var latestLiveETAFromOrder: Long
        /**
         * Without these JvmNames, the accessors would compile to getLatestLiveETAFromOrder and
         * setLatestLiveETAFromOrder, clashing with the explicit functions of those names below.
         */
        @JvmName("latestLiveETA") get() = repository.getLatestLiveETA()
        @JvmName("updateLatestLiveETA") set(value) = repository.setLatestLiveETA(value)

    init {
        launch {
            // Consecutive equal orders are skipped, so re-emitting the same order neither
            // reprocesses it nor restarts the refresh loop.
            repository.relevantOrder
                .distinctUntilChanged()
                .collect { processOrder(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the MainScope stops both the order collection and any running refresh loop.
        cancel()
    }

    fun processOrder(relevantOrder:Order) {
        // The planned states apply only when there is no live ETA, and a missing shipping also
        // counts as no live ETA.
        val hasNoLiveETA = hasNoLiveETA(relevantOrder)
        val isPlannedToday = hasNoLiveETA && isBeforeTomorrow(relevantOrder)
        val isPlannedTomorrow = hasNoLiveETA && isTomorrow(relevantOrder)
        val isPlannedOnDay = hasNoLiveETA && !isPlannedToday && !isPlannedTomorrow

        // Branch order matters: an error flag wins over everything, and the planned states win
        // over the live-ETA comparisons. A live ETA lying exactly on a boundary of those
        // comparisons matches none and ends as UNKNOWN.
        val state = when {
            isDeliveryError(relevantOrder) -> DeliveryCommunicationState.UNKNOWN
            isPlannedToday -> DeliveryCommunicationState.PLANNED_TODAY
            isPlannedTomorrow -> DeliveryCommunicationState.PLANNED_TOMORROW
            isPlannedOnDay -> DeliveryCommunicationState.PLANNED_ON_DAY
            isEarly(relevantOrder) -> DeliveryCommunicationState.EARLY
            isOnTime(relevantOrder) -> DeliveryCommunicationState.ON_TIME
            isLate(relevantOrder) -> DeliveryCommunicationState.LATE
            isOutOfSlot(relevantOrder) -> DeliveryCommunicationState.OUT_OF_SLOT
            else -> DeliveryCommunicationState.UNKNOWN
        }

        setUpVisibilities(state)

        // With no shipping data, the view still gets a DeliveryCommunication built here, so data
        // is never null.
        deliveryViewInfo.value = DeliveryViewInfo(
            state = state,
            data = relevantOrder.shipping
                ?: DeliveryCommunication(null, 0, 0, true)
        )

        refreshJob?.cancel()

        // The loop starts only inside the widened delivery window; outside it the view shows a
        // single snapshot.
        if(shouldLiveUpdate(relevantOrder)) {
            refreshJob = scheduleEtaUpdateAsync(relevantOrder)
        }
    }

    /**
     * Each pass waits 180000 ms (three minutes), then refetches the status. A failed fetch is
     * logged and retried on the next pass. A successful one writes the new live ETA into the order
     * and runs processOrder, which cancels this job and starts a fresh one if live updates still
     * apply.
     */
    private fun scheduleEtaUpdateAsync(relevantOrder: Order) = launch {
        while(shouldLiveUpdate(relevantOrder)) {
            delay(180000)

            val shippingStatus = try {
                repository.retrieveShippingStatus(relevantOrder)
            } catch (ex: Exception) {
                Log.w("ShippingStatus", "Failed to update shipping status", ex)
                FirebaseCrashlytics.getInstance().recordException(ex)
                continue
            }
            relevantOrder.shipping?.apply {
                liveETA = shippingStatus.liveETA?.time
            }
            processOrder(relevantOrder)
        }
    }

    /**
     * States without a live ETA hide the live ETA and show the footer. The four live states show
     * both. UNKNOWN hides both.
     */
    private fun setUpVisibilities(deliveryCommunicationState:DeliveryCommunicationState){
        when (deliveryCommunicationState){
            DeliveryCommunicationState.PLANNED_TODAY ->{
                isLiveETAVisible.set(false)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.PLANNED_TOMORROW ->{
                isLiveETAVisible.set(false)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.PLANNED_ON_DAY ->{
                isLiveETAVisible.set(false)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.EARLY ->{
                isLiveETAVisible.set(true)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.ON_TIME ->{
                isLiveETAVisible.set(true)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.LATE ->{
                isLiveETAVisible.set(true)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.OUT_OF_SLOT ->{
                isLiveETAVisible.set(true)
                isFooterVisible.set(true)
            }
            DeliveryCommunicationState.UNKNOWN ->{
                isLiveETAVisible.set(false)
                isFooterVisible.set(false)
            }
        }
    }

    /**
     * Live updates run from half an hour before the delivery window until half an hour after it,
     * both ends exclusive. For a 10:00 to 12:00 window that is strictly between 09:30 and 12:30.
     */
    fun shouldLiveUpdate(relevantOrder: Order): Boolean {
        val deliveryWindow = relevantOrder.delivery ?: return false

        val startDateTime = deliveryWindow.startDateTime - (30 * 60 * 1000) // start of delivery minus half an hour
        val endDateTime = deliveryWindow.endDateTime + (30 * 60 * 1000) // end of delivery plus half an hour
        val now = System.currentTimeMillis()

        val countdownToStart = now - startDateTime
        val countdownToEnd = endDateTime - now

        return countdownToStart > 0 && countdownToEnd > 0
    }

    fun setRelevantOrder(relevantOrder: Order) {
        repository.setRelevantOrder(relevantOrder)
    }

    fun hasNoLiveETA(relevantOrder: Order): Boolean {
        val shippingETA = relevantOrder.shipping
        return shippingETA?.liveETA == null
    }

    /**
     * Early means the live ETA is after the window start and more than fifteen minutes before the
     * planned ETA start. For a 10:00 window and an 11:00 planned start, a live ETA of 10:30 is
     * early, because 10:30 is before 10:45.
     */
    fun isEarly(relevantOrder: Order): Boolean {
        val shippingETA = relevantOrder.shipping ?: return false
        val preInterval = 15 * 60 * 1000 // fifteen minutes pre-buffer
        val liveETA = shippingETA.liveETA ?: return false
        val deliveryWindow = relevantOrder.delivery ?: return false

        val plannedETAStartWithBufferTime = shippingETA.plannedETAStart - preInterval
        val endTimeDifference = plannedETAStartWithBufferTime - liveETA
        val startTimeDifference = liveETA - deliveryWindow.startDateTime

        return startTimeDifference > 0 && endTimeDifference > 0
    }

    /**
     * On time means the live ETA lies strictly between planned start minus fifteen minutes and
     * planned end plus fifteen minutes. For a plan of 11:00 to 11:30, that is 10:45 to 11:45.
     */
    fun isOnTime(relevantOrder: Order): Boolean {
        val shippingETA = relevantOrder.shipping ?: return false

        val preAndPostInterval = 15 * 60 * 1000 // fifteen minutes pre- and post-buffer

        val liveETA = shippingETA.liveETA ?: return false

        val plannedETAStartWithBufferTime = shippingETA.plannedETAStart - preAndPostInterval
        val plannedETAEndWithBufferTime = shippingETA.plannedETAEnd + preAndPostInterval

        val endTimeDifference = liveETA - plannedETAStartWithBufferTime
        val startTimeDifference = plannedETAEndWithBufferTime - liveETA

        return endTimeDifference > 0 && startTimeDifference > 0
    }

    /**
     * Late means the live ETA is past planned end plus fifteen minutes but before window end plus
     * fifteen minutes. With a plan ending at 11:30 and a window ending at 12:00, 11:50 is late.
     */
    fun isLate(relevantOrder: Order): Boolean {
        val shippingETA = relevantOrder.shipping ?: return false
        val deliveryWindow = relevantOrder.delivery ?: return false
        val interval = 15 * 60 * 1000 // fifteen minutes
        val liveETA = shippingETA.liveETA ?: return false

        val endTimeDifference = liveETA - (shippingETA.plannedETAEnd + interval)
        val startTimeDifference = (deliveryWindow.endDateTime + interval) - liveETA

        return endTimeDifference > 0 && startTimeDifference > 0
    }

    /**
     * Out of slot means the live ETA is later than window end plus fifteen minutes, for example
     * 12:20 for a window ending at 12:00.
     */
    fun isOutOfSlot(relevantOrder: Order): Boolean {
        val shippingETA = relevantOrder.shipping ?: return false
        val deliveryWindow = relevantOrder.delivery ?: return false
        val interval = 15 * 60 * 1000 // fifteen minutes
        val liveETA = shippingETA.liveETA ?: return false

        val outOfLimits = (deliveryWindow.endDateTime + interval) - liveETA
        return outOfLimits < 0
    }

    /**
     * True only when shipping exists and its unknownLiveETA flag is set.
     */
    fun isDeliveryError(relevantOrder: Order): Boolean {
        val shippingETA = relevantOrder.shipping
        return shippingETA?.unknownLiveETA ?: false
    }

    /**
     * Setting HOUR_OF_DAY to 24 rolls the lenient Calendar to the coming midnight. A missing
     * shipping gives a planned start of 0, which always falls before it.
     */
    private fun isBeforeTomorrow(relevantOrder: Order): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 24)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val plannedETA = Date(relevantOrder.shipping?.plannedETAStart ?: 0)
        return plannedETA.before(calendar.time)
    }

    /**
     * The accepted range runs from the coming midnight to the midnight after it, both exclusive,
     * so a planned start at exactly midnight matches neither this nor isBeforeTomorrow.
     */
    private fun isTomorrow(relevantOrder: Order): Boolean {
        val calendarToday = Calendar.getInstance()
        calendarToday.set(Calendar.HOUR_OF_DAY, 24)
        calendarToday.set(Calendar.MINUTE, 0)
        calendarToday.set(Calendar.SECOND, 0)
        calendarToday.set(Calendar.MILLISECOND, 0)

        val startOfToday = calendarToday.time


        val calendarTomorrow = Calendar.getInstance()
        calendarTomorrow.set(Calendar.HOUR_OF_DAY, 24)
        calendarTomorrow.set(Calendar.MINUTE, 0)
        calendarTomorrow.set(Calendar.SECOND, 0)
        calendarTomorrow.set(Calendar.MILLISECOND, 0)
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1)

        val startOfTomorrow = calendarTomorrow.time

        val plannedETA = Date(relevantOrder.shipping?.plannedETAStart ?: 0)
        return plannedETA.after(startOfToday) && plannedETA.before(startOfTomorrow)
    }

    /**
     * Unlike the property setter, this accepts null and passes it to the repository.
     */
    fun setLatestLiveETAFromOrder(liveETA: Long?) {
        repository.setLatestLiveETA(liveETA)
    }

    fun getLatestLiveETAFromOrder(): Long {
        return repository.getLatestLiveETA()
    }
}

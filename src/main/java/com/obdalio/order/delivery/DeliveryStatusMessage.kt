/*
 * Turns an order's shipping data into a delivery state, then into display text or order cell info.
 * getState runs the private checks in a fixed order and takes the first match, so both public
 * properties depend on that order. Planned states apply only while there is no live ETA. The live
 * states compare the live ETA, in epoch milliseconds, against the planned window and the order's
 * delivery window, each with a fifteen minute margin.
 */
package com.obdalio.order.delivery

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.order.relevantordercell.get24HrLiveETA
import com.obdalio.order.relevantordercell.getDeliveryTime
import com.obdalio.order.relevantordercell.getEndDeliveryTime
import com.obdalio.order.relevantordercell.config.RelevantOrderCellDeliveryInfo
import com.obdalio.services.order.dto.DeliveryCommunication
import com.obdalio.services.order.dto.Order
import java.util.Date

//Give 15 minutes of wiggle room to our early/late calculations to flex our delivery status.
private const val MINUTES_15 = 15 * 60_000L // (1000 millis = 1 sec), 60 second = 1 min

class DeliveryStatusMessage(private val order: Order) {

    /**
     * When shipping is null, both public properties skip getState and return their fallback
     * values.
     */
    private val deliveryCommunication: DeliveryCommunication? = order.shipping

    /**
     * Once there is no error and no live ETA, one planned check always matches, since
     * isPlannedAfterTomorrow negates the other two. So the checks below only ever see orders that
     * have a live ETA.
     */
    fun getState() : DeliveryCommunicationState {
        return when {
            isDeliveryError() -> DeliveryCommunicationState.UNKNOWN
            isPlannedToday() -> DeliveryCommunicationState.PLANNED_TODAY
            isPlannedTomorrow() -> DeliveryCommunicationState.PLANNED_TOMORROW
            isPlannedAfterTomorrow() -> DeliveryCommunicationState.PLANNED_ON_DAY
            // Example: order start 09:00 and planned start 10:00. A live ETA of 09:30 is after
            // 09:00 and before 09:45, so the state is EARLY. A live ETA of 09:50 fails here and is
            // caught by isOnTime.
            isEarly(order.delivery?.startDateTime) -> DeliveryCommunicationState.EARLY
            isOnTime() -> DeliveryCommunicationState.ON_TIME
            // Example: planned end 11:00 and order end 12:00. A live ETA of 11:30 lies between
            // 11:15 and 12:15, so LATE. 12:30 gives OUT_OF_SLOT. Exactly 11:15 matches nothing and
            // ends as UNKNOWN, because every bound is strict.
            isLate(order.delivery?.endDateTime) -> DeliveryCommunicationState.LATE
            isOutOfSlot(order.delivery?.endDateTime) -> DeliveryCommunicationState.OUT_OF_SLOT
            else -> DeliveryCommunicationState.UNKNOWN
        }
    }

    val deliveryCommunicationMessage : Text
        get() = deliveryCommunication?.let { deliveryInfo ->
            val deliveryTodayText = DateUtil.time24HFormat.format(deliveryInfo.plannedETAStart.toInstant())
            val deliveryTomorrowText = DateUtil.time24HFormat.format(deliveryInfo.plannedETAEnd.toInstant())
            // Empty without a live ETA, but the live states that use it are only reached when one
            // exists.
            val eta24hFormat = deliveryInfo.liveETA?.let {  DateUtil.time24HFormat.format(it.toInstant()) } ?: ""

            getState().let { state ->
                when (state) {
                    DeliveryCommunicationState.PLANNED_TODAY -> Text.of(R.string.order_delivery_today, deliveryTodayText, deliveryTomorrowText)
                    DeliveryCommunicationState.PLANNED_TOMORROW -> Text.of(R.string.order_delivery_tomorrow, deliveryTodayText, deliveryTomorrowText)
                    DeliveryCommunicationState.PLANNED_ON_DAY -> Text.of(R.string.order_delivery_on_day, DateUtil.dayFormat.format(deliveryInfo.plannedETAStart.toInstant()), deliveryTodayText, deliveryTomorrowText)
                    DeliveryCommunicationState.EARLY -> Text.of(R.string.order_delivery_live_eta_early, eta24hFormat)
                    DeliveryCommunicationState.ON_TIME -> Text.of(R.string.order_delivery_live_eta, eta24hFormat)
                    DeliveryCommunicationState.LATE -> Text.of(R.string.order_delivery_live_eta_late, eta24hFormat)
                    DeliveryCommunicationState.OUT_OF_SLOT -> Text.of(R.string.order_delivery_live_eta_late_out_of_slot, eta24hFormat)
                    // UNKNOWN shows the planned end time rather than the live ETA.
                    DeliveryCommunicationState.UNKNOWN -> Text.of(R.string.order_delivery_live_eta_unknown, deliveryTomorrowText)
                }
            }
        } ?: Text.of(R.string.order_delivery_unknown)

    val relevantOrderCellDeliveryInfo: RelevantOrderCellDeliveryInfo
        get() {
            // These fall back to empty strings when the order has no delivery, so the Unknown
            // fallbacks then carry an empty end time.
            val deliveryTime = order.delivery?.getDeliveryTime() ?: ""
            val endDeliveryTime = order.delivery?.getEndDeliveryTime() ?: ""

            return deliveryCommunication?.let { deliveryInfo ->
                val eta24hFormat = deliveryInfo.get24HrLiveETA()
                getState().let { state ->
                    when (state) {
                        // PLANNED_TOMORROW and PLANNED_ON_DAY have no branch here and fall into
                        // Unknown with the planned end time.
                        DeliveryCommunicationState.PLANNED_TODAY -> RelevantOrderCellDeliveryInfo.Planned(
                            deliveryTime = deliveryTime
                        )

                        DeliveryCommunicationState.EARLY -> RelevantOrderCellDeliveryInfo.Early(
                            deliveryTime = eta24hFormat
                        )

                        DeliveryCommunicationState.ON_TIME -> RelevantOrderCellDeliveryInfo.OnTime(
                            deliveryTime = eta24hFormat
                        )

                        DeliveryCommunicationState.LATE -> RelevantOrderCellDeliveryInfo.Late(
                            deliveryTime = eta24hFormat
                        )

                        DeliveryCommunicationState.OUT_OF_SLOT -> RelevantOrderCellDeliveryInfo.OutOfSlot(
                            deliveryTime = eta24hFormat
                        )

                        else -> RelevantOrderCellDeliveryInfo.Unknown(
                            plannedEndTime = endDeliveryTime
                        )
                    }
                }
            } ?: RelevantOrderCellDeliveryInfo.Unknown(
                plannedEndTime = endDeliveryTime
            )
        }

    private fun isDeliveryError(): Boolean = deliveryCommunication?.unknownLiveETA ?: false

    private fun isPlannedToday(): Boolean {
        // With null shipping the date falls back to epoch 0; only a direct getState call can reach
        // that, since the properties return early.
        val deliveryDate = Date(deliveryCommunication?.plannedETAStart ?: 0L)
        return hasNoLiveETA() && DateUtil.isDateBeforeEndOfTomorrow(deliveryDate)
    }

    private fun hasNoLiveETA(): Boolean = deliveryCommunication?.liveETA == null

    private fun isPlannedTomorrow(): Boolean {
        val deliveryDate = Date(deliveryCommunication?.plannedETAStart ?: + 0L)
        return hasNoLiveETA() && DateUtil.isDateTomorrow(deliveryDate)
    }

    private fun isPlannedAfterTomorrow(): Boolean = hasNoLiveETA() && !isPlannedToday() && !isPlannedTomorrow()

    private fun isEarly(startDateTime: Long?): Boolean {
        // The early return lets the compiler smart cast this private val, so the lines below read
        // its fields without safe calls.
        deliveryCommunication ?: return false
        val liveEta = deliveryCommunication.liveETA ?: return false
        val startDelivery = startDateTime ?: return false
        // The live ETA must land strictly after the order's start time and strictly before the
        // planned start minus 900000 ms.
        val withinSlot = (deliveryCommunication.plannedETAStart - MINUTES_15)
        return liveEta - startDelivery > 0L && withinSlot - liveEta > 0L
    }

    private fun isLate(endDateTime: Long?): Boolean {
        deliveryCommunication ?: return false
        val endDelivery = endDateTime ?: return false
        val liveEta = deliveryCommunication.liveETA ?: return false
        val withinSlot =  (deliveryCommunication.plannedETAEnd + MINUTES_15)
        val beforeSlot = (endDelivery + MINUTES_15)
        return liveEta - withinSlot > 0L && beforeSlot - liveEta > 0L
    }

    private fun isOutOfSlot(endDateTime: Long?): Boolean {
        deliveryCommunication ?: return false
        val endDelivery = endDateTime ?: return false
        val liveEta = deliveryCommunication.liveETA ?: return false
        val beforeSlot = (endDelivery + MINUTES_15)
        // There is no upper bound: any live ETA past the order's end plus 15 minutes counts as out
        // of slot.
        return beforeSlot - liveEta < 0L
    }

    private fun isOnTime(): Boolean {
        deliveryCommunication ?: return false
        val liveEta = deliveryCommunication.liveETA ?: return false
        // The planned window is widened by 15 minutes at both ends. Both comparisons are strict,
        // so a live ETA exactly on either bound is not on time.
        val startDate = (deliveryCommunication.plannedETAStart - MINUTES_15)
        val endDate = (deliveryCommunication.plannedETAEnd + MINUTES_15)
        return liveEta - startDate > 0L && endDate - liveEta > 0L
    }
}

/*
 * Builds analytics events for the time-slot selection step of checkout. trackCheckOutStep first
 * refills a shared bundle with slot statistics from the grid of days. It then sends a
 * checkout-progress event for step 2 through the inherited adapter. The two button trackers pass a
 * fixed label and the fulfillment type to the inherited trackOpenEvent. The private helpers count
 * and list slots, per day and across the whole grid, to fill the bundle.
 */
package com.obdalio.feature.checkout.analytics

import android.os.Bundle

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withBasicAnalyticsBundle
import com.obdalio.base.firebase.withInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsKey
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventName
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import com.obdalio.services.checkout.analytics.Values
import com.obdalio.services.checkout.analytics.withCheckoutStep
import com.obdalio.services.checkout.analytics.withEntrySource
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlotDay
import com.obdalio.services.checkout.storefinder.getSlotDateAndTime

/**
 * The screen subtype is set per instance by the constructor, while the screen name is always
 * SLOT_SELECTION.
 */
class SlotSelectionAnalyticsScreenTracking(
    private val selectedScreenSubType: CheckoutScreenSubType,
) : CheckoutAnalyticsScreenTracking() {

    /**
     * These labels are passed as the button text to trackOpenEvent. The continue and change-store
     * actions differ only in this text.
     */
    private val continueButtonText = "Ga verder"
    private val updatePreferredStoreButtonText = "Aanpassen"

    /**
     * Shared by every checkout-step event and cleared at the start of each, so keys written by an
     * earlier call do not carry over.
     */
    private val basicBundle = Bundle()

    override val screenName: CheckoutScreenName get() {
        return CheckoutScreenName.SLOT_SELECTION
    }

    override val screenSubType: CheckoutScreenSubType get() {
        return selectedScreenSubType
    }

    // add basic params common in the slot-selection screen events
    private fun createBasicBundle(timeSlotsGrid: List<TimeSlotDay>, entrySource: String) {
        // Because the bundle is cleared first, an empty grid leaves it empty, so neither slot
        // figures nor the entry source reach the event.
        basicBundle.clear()
        // DAY1 keys describe only the first day, while TOTAL keys span every day. For example, day
        // 1 with 3 slots (1 unavailable) and day 2 with 4 available slots give DAY1_AVAILABLE 2,
        // DAY1_COUNT 3, TOTAL_AVAILABLE 6 and TOTAL_COUNT 7. The unavailable lists each hold one
        // entry, joined with ", ".
        timeSlotsGrid.firstOrNull()?.also { analyticsSlot ->
            basicBundle
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_DAY1_AVAILABLE,
                    value = getAvailableSlotCountForDay(analyticsSlot)
                )
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_DAY1_COUNT,
                    value = analyticsSlot.timeSlots.size
                )
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_DAY1_DATE,
                    value = getDayFormattedDate(analyticsSlot.date.time)
                )
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_DAY1_UNAV_LIST,
                    value = getUnavailableSlotsForDay(analyticsSlot).joinToString(", ")
                )
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_TOTAL_AVAILABLE,
                    value = getAvailableSlotsCount(timeSlotsGrid)
                )
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_TOTAL_COUNT,
                    value = getSlotsCount(timeSlotsGrid)
                )
                .withAnalyticsExtra(
                    key = CheckoutAnalyticsKey.TIME_SLOT_TOTAL_UNAV_LIST,
                    value = getUnavailableSlots(timeSlotsGrid).joinToString(", ")
                )
                .withEntrySource(entrySource)
        }
    }

    fun trackCheckOutStep(
        timeSlotsGrid: List<TimeSlotDay>,
        entrySource: String
    ) {
        // This must run before the event is built, because the extras read basicBundle as this
        // call leaves it.
        createBasicBundle(timeSlotsGrid, entrySource)
        adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    name = CheckoutEventName.CHECKOUT_PROGRESS,
                    action = CheckoutEventAction.CHECKOUT_STEP,
                    category = BaseEventCategory.Values.ECOMMERCE
                ),
                eventLabel = Values.stepFormatted(2),
                screenTracking = this,
                extras = Bundle().withBasicAnalyticsBundle(basicBundle)
                    .withCheckoutStep(2)
                    .withUndefinedEventValue()
                    .withInteractionEventValue()
            )
        )
    }

    fun trackContinueAction(
        fulfillmentType: TimeSlot.Type
    ) {
        trackOpenEvent(fulfillmentType, continueButtonText)
    }

    fun trackChangePreferredStore(
        fulfillmentType: TimeSlot.Type
    ) {
        trackOpenEvent(fulfillmentType, updatePreferredStoreButtonText)
    }

    private fun getAvailableSlotCountForDay(day: TimeSlotDay): Int =
        day.timeSlots.count(TimeSlot::isAvailable)

    /**
     * The pattern gives a two-digit day and month and a four-digit year, separated by dashes.
     */
    private fun getDayFormattedDate(day: Long): String =
        DateFormatUtil.formatDateToString(day, "dd-MM-yyyy")

    /**
     * Each unavailable slot becomes a string through getSlotDateAndTime, keeping the day's slot
     * order.
     */
    private fun getUnavailableSlotsForDay(day: TimeSlotDay): List<String> =
        day.timeSlots.filter { !it.isAvailable }.map(TimeSlot::getSlotDateAndTime)

    private fun getAvailableSlotsCount(timeSlotsGrid: List<TimeSlotDay>): Int =
        timeSlotsGrid.sumOf { day -> getAvailableSlotCountForDay(day) }

    private fun getSlotsCount(timeSlotsGrid: List<TimeSlotDay>): Int =
        timeSlotsGrid.sumOf { day -> day.timeSlots.size }

    /**
     * Each day's unavailable slots are appended in grid order, so the result is the per-day lists
     * joined end to end. An empty grid yields an empty list.
     */
    private fun getUnavailableSlots(timeSlotsGrid: List<TimeSlotDay>): List<String> {
        val list = mutableListOf<String>()
        timeSlotsGrid.forEach { day ->
            list.addAll(getUnavailableSlotsForDay(day))
        }
        return list
    }
}

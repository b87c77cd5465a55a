/*
 * Holds the basket's counters, total, syncing flag and current reservation, and derives from them
 * a UI state with the main and reservation-section CTAs and the reservation title and subtitle.
 * Most update methods change _basketState and then call updateUiState, which rebuilds the UI state
 * from a snapshot of that state. The reservation slot is kept in its own flow because the title
 * and subtitle need its dates and type, while BasketState only carries a hasReservation flag.
 * updateBasketTotal is the one update that does not rebuild the UI state.
 */
package com.obdalio.feature.basket.cta

import com.obdalio.base.core.Text
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.utils.formatLongToString
import com.obdalio.base.utils.isToday
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.feature.basket.basket.ui.BasketUiState
import com.obdalio.feature.basket.cta.primary.DefaultCta
import com.obdalio.feature.basket.cta.secondary.DefaultSecondaryCta
import com.obdalio.libraries.l10n.R
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.centsOnly
import com.obdalio.services.product.data.eurosOnly
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class BasketStateManager(
    private val basketCtaFactory: BasketCtaFactory,
    private val sharedPreferences: CheckoutSharedPreferences,
) {
    /**
     * Starts with default CTAs, so collectors get a value before any update arrives.
     */
    private val _basketUiState = MutableStateFlow(
        BasketUiState(
            mainCta = DefaultCta(),
            reservationSectionCta = DefaultSecondaryCta
        )
    )
    /**
     * Read directly by getReservationSubtitle and the no-argument getReservationTitle, so it must
     * be set before updateUiState runs.
     */
    private val reservation = MutableStateFlow<TimeSlot?>(null)
    private val _basketState = MutableStateFlow(BasketState())

    val basketUiState: StateFlow<BasketUiState>
        get() = _basketUiState
    val basketState: StateFlow<BasketState> = _basketState

    fun updateNumberOfOrders(orders: List<Order>) {
        // Uses only the first order, preferring its delivery date over its pickup date; this is
        // null for an empty list or when neither date is set.
        val orderTime = getOrderTime(orders)?.let { formatLongToString(it) }
        _basketState.update {
            if (orders.isNotEmpty()) {
                it.copy(numberOfOrders = orders.size, orderDate = orderTime, order = orders.first())
            } else {
                // The order field is not touched in this branch; only the count and the date are
                // reset.
                it.copy(numberOfOrders = 0, orderDate = orderTime)
            }
        }
        updateUiState()
    }

    fun updateNumberOfBasketItems(numberOfBasketItems: Int) {
        _basketState.update {
            it.copy(numberOfBasketItems = numberOfBasketItems)
        }
        updateUiState()
    }

    /**
     * Splits the price into euro and cent parts, and a null price clears both.
     */
    fun updateBasketTotal(total: Price?) {
        _basketState.update {
            it.copy(
                total = total?.eurosOnly(),
                totalCents = total?.centsOnly()
            )
        }
    }

    fun updateIsSyncing(isSyncing: Boolean) {
        _basketState.update {
            it.copy(isSyncing = isSyncing)
        }
        updateUiState()
    }

    fun updateReservation(reservation: TimeSlot?) {
        this.reservation.update {
            reservation
        }
        _basketState.update {
            // A slot counts as a reservation only if it is non-null and has a non-empty id, so a
            // slot with an empty id leaves hasReservation false.
            it.copy(hasReservation = reservation?.id?.isNotEmpty() == true)
        }
        updateUiState()
    }

    private fun getOrderTime(orders: List<Order>): Long? {
        return orders.firstOrNull()?.let {
            it.delivery?.date ?: it.pickup?.date
        }
    }

    private fun updateUiState() {
        // Takes one snapshot so that both CTAs and the title are derived from the same state.
        val basketState = _basketState.value
        _basketUiState.update {
            it.copy(
                reservationSectionCta = basketCtaFactory.getBasketSecondaryCta(basketState),
                mainCta = basketCtaFactory.getBasketMainCta(basketState),
                reservationTitle = getReservationTitle(basketState),
                reservationSubtitle = getReservationSubtitle()
            )
        }

    }

    /**
     * Null when there is no reservation or it has no expiry. An expiry today shows only the
     * 24-hour time, with the string chosen by home delivery versus pickup. Other days use a Dutch
     * weekday, day, month and time format.
     */
    private fun getReservationSubtitle(): Text? {
        return reservation.value?.expiresAt?.let { expiresAt ->
            if (expiresAt.isToday()) {
                Text.of(
                    if (reservation.value?.type == TimeSlot.Type.HOME_DELIVERY) {
                        R.string.shoppingList_label_today_deliveryReservation
                    } else {
                        R.string.shoppingList_label_today_pickUpReservation
                    }, DateUtil.time24HFormat.format(expiresAt.toInstant())
                )
            } else {
                Text.of(
                    R.string.shoppingList_label_reservation,
                    DateFormatUtil.getDutchFormatter("EE d MMM HH:mm").format(expiresAt.toInstant())
                )
            }
        }
    }

    private fun getReservationTitle(basketState: BasketState): Text? {
        // Branches are tried in order: isEmpty first, then an active reservation, then the counts.
        // For example, 0 orders with 3 items gives the make-reservation title, 1 order with 2
        // items gives begin-new-order, and 0 orders with 0 items that still reach this check give
        // null.
        return if (basketState.isEmpty()) null else if (basketState.hasReservation) getReservationTitle()
        else if (basketState.numberOfOrders == 0 && basketState.numberOfBasketItems > 0) getMakeReservationTitle()
        else if (basketState.numberOfOrders == 1 && basketState.numberOfBasketItems == 0) getMakeReservationTitle()
        else if (basketState.numberOfOrders > 1 && basketState.numberOfBasketItems == 0) getMakeReservationTitle()
        else if (basketState.numberOfOrders == 1 && basketState.numberOfBasketItems > 0) Text.of(R.string.communication_text_beginNewOrder)
        else if (basketState.numberOfOrders > 1 && basketState.numberOfBasketItems > 0) Text.of(R.string.communication_text_beginNewOrder)
        else null
    }

    private fun getMakeReservationTitle(): Text {
        // The version with the tip is shown until the reserve-slot button has been recorded as
        // clicked.
        return if (sharedPreferences.isReserveSlotButtonClicked) Text.of(R.string.shoppingList_text_book_a_slot_message)
        else Text.of(R.string.shoppingList_text_book_a_slot_message_with_tip)
    }

    private fun getReservationTitle(): Text {
        // A missing start or end time falls back to the current time, so the title then shows
        // today's date and a slot built from now.
        val slotDate = DateFormatUtil.formatDateToString((reservation.value?.startDateTime ?: Date()).time, "EEEE d MMM")
        val slot = DateFormatUtil.formatDateTimesToSlotString(
            (reservation.value?.startDateTime ?: Date()).time,
            (reservation.value?.endDateTime ?: Date()).time
        )
        return Text.of(R.string.reservation_time, slotDate, slot)
    }
}

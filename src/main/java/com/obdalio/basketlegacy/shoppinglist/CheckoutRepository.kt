/*
 * Holds checkout state in three BehaviorSubjects (reservation time slot, open orders, shopping
 * list item count); each replays its latest value to new subscribers and exposes it through value.
 * Setters push new values, and getters read the current reservation or first open order. reset
 * pushes placeholder values into all three and clears the stored checkout preferences.
 */
package com.obdalio.basketlegacy.shoppinglist

import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckoutRepository : KoinComponent {

    private val sharedPreferences: CheckoutSharedPreferences by inject()

    val reservation: BehaviorSubject<TimeSlot> = BehaviorSubject.create()
    val openOrderList: BehaviorSubject<List<Order>> = BehaviorSubject.create()

    val shoppingListCount: BehaviorSubject<Int> = BehaviorSubject.create()

    fun reset() {
        // Emits a placeholder slot with the current time for both dates instead of nothing, so
        // readers of reservation.value get a TimeSlot after a reset.
        reservation.onNext(TimeSlot(null, Date(), Date()))
        openOrderList.onNext(listOf())
        shoppingListCount.onNext(0)

        sharedPreferences.clearCheckoutValue()
    }

    fun setReservation(timeSlot: TimeSlot?) {
        // A null slot is replaced by the same placeholder that reset emits.
        reservation.onNext(timeSlot ?: TimeSlot(null, Date(), Date()))
    }

    fun setOpenOrderList(listOfOpenOrders: List<Order>) {
        openOrderList.onNext(listOfOpenOrders)
    }

    fun setShoppingListItemCount(count: Int) {
        shoppingListCount.onNext(count)
    }

    fun getReservationTypeFromShoppingList(): TimeSlot.Type {

        // Any type other than PUP maps to HOME_DELIVERY, including a null value when nothing has
        // been emitted yet.
        return when (reservation.value?.type) {
            TimeSlot.Type.PUP -> TimeSlot.Type.PUP
            else -> TimeSlot.Type.HOME_DELIVERY
        }
    }

    fun getReservationStartDateTimeFromShoppingList(): Date? {
        return reservation.value?.startDateTime
    }

    fun getReservationEndDateTimeFromShoppingList(): Date? {
        return reservation.value?.endDateTime
    }

    fun getReservationOrderCutOffDateTimeFromShoppingList(): Date? {
        return reservation.value?.orderCutOffDateTime
    }

    fun isReserveSlotButtonClicked(): Boolean {
        return sharedPreferences.isReserveSlotButtonClicked
    }

    fun getOrderTime(): Long? {
        // Returns null for no emitted list or an empty one, so the it[0] reads below always have
        // an element.
        if (openOrderList.value.isNullOrEmpty())
            return null

        openOrderList.value?.let {
            // Only the first order counts, and its delivery date wins over its pickup date.
            return when {
                it[0].delivery != null -> it[0].delivery!!.date
                it[0].pickup != null -> it[0].pickup!!.date
                else -> null
            }
        }
        return null
    }
}

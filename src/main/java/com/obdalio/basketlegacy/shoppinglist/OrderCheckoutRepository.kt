/*
 * Holds shared checkout state: the reserved time slot, the open orders and the shopping-list item
 * count. Each is kept in a BehaviorSubject, so a new subscriber gets the latest value at once.
 * Setters push values and getters read the current ones. `reset` pushes defaults and clears the
 * stored checkout preference.
 */
package com.obdalio.basketlegacy.shoppinglist

import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.services.checkout.storefinder.TimeSlot
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderCheckoutRepository : KoinComponent {
    private val sharedPreferences: CheckoutSharedPreferences by inject()

    val reservation: BehaviorSubject<TimeSlot> = BehaviorSubject.create()

    val openOrderList: BehaviorSubject<List<Order>> = BehaviorSubject.create()

    val shoppingListCount: BehaviorSubject<Int> = BehaviorSubject.create()

    fun reset() {
        reservation.onNext(TimeSlot.DEFAULT)
        openOrderList.onNext(emptyList())
        shoppingListCount.onNext(0)
        sharedPreferences.clearCheckoutValue()
    }

    fun setReservation(timeSlot: TimeSlot?) {
        reservation.onNext(
                timeSlot ?: TimeSlot.DEFAULT
        )
    }

    fun setOpenOrderList(listOfOpenOrders: List<Order>) {
        openOrderList.onNext(listOfOpenOrders)
    }

    fun setShoppingListItemCount(count: Int) {
        shoppingListCount.onNext(count)
    }

    /**
     * Any reservation other than PUP counts as home delivery, and so does having no reservation
     * yet.
     */
    fun getReservationTypeFromShoppingList(): TimeSlot.Type {
        return if (reservation.value?.type == TimeSlot.Type.PUP) TimeSlot.Type.PUP else TimeSlot.Type.HOME_DELIVERY
    }

    /**
     * The reservation subject has no value until something is pushed, so this getter and the next
     * two return null until then.
     */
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

    /**
     * Only the first open order is used, and its delivery date is preferred over its pickup date.
     * Returns null when there is no list, the list is empty, or that order has neither date.
     */
    fun getOrderTime(): Long? {
        val openOrders = openOrderList.value
        if (openOrders.isNullOrEmpty()) return null

        return openOrders[0].delivery?.date
                ?: openOrders[0].pickup?.date
    }
}

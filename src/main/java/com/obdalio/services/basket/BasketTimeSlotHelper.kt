/*
 * Holds the basket's pickup slot and home-delivery slot in LiveData and answers whether a usable
 * slot is chosen. Only the pickup-side slot is exposed for observing.
 */
package com.obdalio.services.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.basketlegacy.domain.data.ecommerce.HomeDeliveryTimeSlot
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot

class BasketTimeSlotHelper {

    private val _selectedTimeSlot = MutableLiveData<TimeSlot>()
    val selectedTimeSlot: LiveData<TimeSlot> = _selectedTimeSlot

    private val _selectedHDTimeSlot = MutableLiveData<HomeDeliveryTimeSlot>()
    private val selecdtedHDtimeSlot: LiveData<HomeDeliveryTimeSlot> = _selectedHDTimeSlot

    /**
     * True for a slot of type PUP, or for any home-delivery slot, regardless of location or of the
     * main slot's type.
     */
    fun hasSelectedTimeSlot(): Boolean {
        return (_selectedTimeSlot.value != null &&
                _selectedTimeSlot.value?.type == TimeSlot.Type.PUP) ||
                _selectedHDTimeSlot.value != null
    }

    /**
     * Stricter than hasSelectedTimeSlot: a PUP slot also needs a location, and a home-delivery
     * slot counts only when the main slot's type is HOME_DELIVERY. For example, a home-delivery
     * slot with no main slot passes hasSelectedTimeSlot but returns false here.
     */
    fun hasValidReservedTimeslot(): Boolean {
        if (
            _selectedTimeSlot.value?.type == TimeSlot.Type.PUP &&
            _selectedTimeSlot.value?.location != null
        ) {
            return true
        }
        if (
            _selectedTimeSlot.value?.type == TimeSlot.Type.HOME_DELIVERY &&
            _selectedHDTimeSlot.value != null
        ) {
            return true
        }
        return false
    }

}

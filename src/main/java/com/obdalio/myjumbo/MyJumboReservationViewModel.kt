/*
 * Fetches the user's current reservation time slot, turns it into the text values a MyJumbo
 * reservation view shows, and also passes the slot to the checkout repository. getTimeSlot runs
 * the fetch in a coroutine, and both outcomes fill the observed LiveData through
 * generateLayoutValues. The three click callbacks are only held and exposed for the view to call.
 */
package com.obdalio.myjumbo

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.utils.DateUtil
import com.obdalio.basketlegacy.shoppinglist.OrderCheckoutRepository
import com.obdalio.network.core.CallResult
import com.obdalio.services.basket.ReservationRepository
import com.obdalio.services.checkout.dto.ReservationResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import kotlinx.coroutines.launch

class MyJumboReservationViewModel(
    val onReservationClicked: () -> Unit,
    val onMyOrdersClicked: () -> Unit,
    val onMyServiceClicked: () -> Unit,
    private val reservationRepository: ReservationRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : CoroutineBaseViewModel() {

    val subTextCutOffDate = MutableLiveData<String>()
    val subTextResourceId = MutableLiveData<Int>()
    val mainTextStartDateSpanString = MutableLiveData<SpannableString>()
    val mainTextEndDateSpanString = MutableLiveData<SpannableString>()
    val mainTextResourceId = MutableLiveData<Int>()

    val hasReservation = NonNullMutableLiveData(false)

    fun getTimeSlot() {
        launch {
            when (val result = reservationRepository.fetchTimeSlot()) {
                is CallResult.Success -> {
                    // A success with a null value returns early: hasReservation and every text
                    // field keep their previous values, and the repository is not updated.
                    val reservationResult = result.value as ReservationResult? ?: return@launch
                    val timeSlot = reservationResult.reservation?.data
                    generateLayoutValues(timeSlot)
                    orderCheckoutRepository.setReservation(reservationResult.reservation?.data)
                }
                is CallResult.Failure -> {
                    // A failure without an exception also leaves all state as it was; only a
                    // failure that carries one is logged and clears the reservation.
                    val exception = result.exception ?: return@launch
                    firebaseCrashlytics.recordException(Throwable("TIMESLOT_FAILURE", exception))
                    generateLayoutValues(null)
                    orderCheckoutRepository.setReservation(null)
                }
            }
        }
    }

    private fun generateLayoutValues(timeSlot: TimeSlot?) {
        // This is set before the null check, so a missing slot still turns it false, while the
        // text fields keep their old values.
        hasReservation.value = timeSlot != null
        if (timeSlot == null) return

        // Start and end use different DateUtil formats; the end time and the cut-off both use
        // time24HFormat.
        val startDate = DateUtil.reservationStartDateTimeFormat.format(timeSlot.startDateTime.toInstant())
        val endDate = DateUtil.time24HFormat.format(timeSlot.endDateTime.toInstant())

        mainTextStartDateSpanString.value = SpannableString(startDate.capitalize())
        mainTextEndDateSpanString.value = SpannableString(endDate)

        // Only HOME_DELIVERY gets the delivery label; every other type falls through to the
        // pick-up label.
        subTextResourceId.value = when (timeSlot.type) {
            TimeSlot.Type.HOME_DELIVERY -> com.obdalio.basketlegacy.R.string.shoppingList_label_deliveryReservation
            else -> com.obdalio.basketlegacy.R.string.shoppingList_label_pickUpReservation
        }

        // When the slot has no cut-off time, subTextCutOffDate keeps whatever value it held
        // before.
        timeSlot.orderCutOffDateTime?.let {
            subTextCutOffDate.value = DateUtil.time24HFormat.format(it.toInstant())
        }
    }
}

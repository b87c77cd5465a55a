/*
 * Builds the navigation target that confirms an amended delivery slot. The path carries the order
 * id and the start and end times, using keys from the shared constants file. The Bundle carries
 * the booking data and the order products. The transitions slide in from Start, and slide out
 * toward End only when returning to the time-slot selection screen.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle

import androidx.compose.animation.AnimatedContentTransitionScope

import com.obdalio.base.extensions.putParcelableList
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object AmendOrderTimeSlotConfirmationDestination {

    const val confirmationBaseRoute = "amend-timeslot-confirmation"

    const val bookingDataArg = "bookingData"
    /**
     * The orderId placeholder is a literal here, while the two time keys come from top-level
     * constants. build fills the path in the same order; for example, orderId "A1", start 1000 and
     * end 2000 give "amend-timeslot-confirmation/A1/1000/2000".
     */
    const val route =
        "$confirmationBaseRoute/{orderId}/{$destinationStartDateTimeArg}/{$destinationEndDateTimeArg}"

    fun build(bookingData: BookingData,
        orderId: String,
        startDateTime: Long,
        endDateTime: Long,
        orderProducts: List<OrderProductData>):
            CheckoutNavigationCommand {
        return object : CheckoutNavigationCommand {
            override val destination =
                "$confirmationBaseRoute/$orderId/$startDateTime/$endDateTime"
            override val baseRoute = confirmationBaseRoute
            override val bundle = Bundle().apply {
                putParcelable(bookingDataArg, bookingData)
                // The products list uses the shared productData key, so a reader of the Bundle
                // must use that same constant.
                putParcelableList(destinationProductsDataArg, orderProducts)
            }
        }
    }

    fun getEnterTransitionDirection() = AnimatedContentTransitionScope.SlideDirection.Start

    fun getExitTransitionDirection(
        targetDestinationRoute: String
    ): AnimatedContentTransitionScope.SlideDirection? {
        // The target is compared with the selection screen's fixed destination; any other target
        // returns null, which means no slide is applied.
        return when (targetDestinationRoute) {
            AmendOrderTimeSlotSelectionDestination.destination -> {
                AnimatedContentTransitionScope.SlideDirection.End
            }
            else -> {
                null
            }
        }
    }
}

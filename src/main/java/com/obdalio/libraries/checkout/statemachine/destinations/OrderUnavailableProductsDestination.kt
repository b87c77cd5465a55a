/*
 * Builds a navigation command for the order-unavailable-products route. It encodes the order id
 * and the start and end times into the path, and packs booking data plus two product lists into a
 * Bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.base.extensions.putParcelableList
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct

object OrderUnavailableProductsDestination {

    /**
     * This is the pattern form with placeholders, which build fills in the same order. For
     * example, orderId 42 with 1000 and 2000 gives order-unavailable-products/42/1000/2000.
     */
    const val route = "order-unavailable-products" + "/{orderId}/{startDateTime}/{endDateTime}"
    const val destinationBaseRoute = "order-unavailable-products"
    const val bookingDataArg = "bookingData"
    const val unavailableProductsArg = "unavailableProducts"

    fun build(
        bookingData: BookingData,
        orderId: String,
        startDateTime: Long,
        endDateTime: Long,
        orderProducts: List<OrderProductData>,
        unavailableProducts: List<UnavailableProduct>
    ): CheckoutNavigationCommand = object : CheckoutNavigationCommand {
        override val destination: String =
            destinationBaseRoute + "/$orderId/$startDateTime/$endDateTime"
        override val baseRoute: String = destinationBaseRoute
        override val bundle: Bundle? = Bundle().apply {
            putParcelable(bookingDataArg, bookingData)
            // Order products go under the literal key productData, which, unlike the other two
            // arguments, has no constant here.
            putParcelableList("productData", orderProducts)
            putParcelableList(unavailableProductsArg, unavailableProducts)
        }
    }

}

/*
 * Handles the location-selector deeplink inside the home activity by choosing a destination from
 * shared state, namely the current app mode and the cached checkout reservation. Amending an order
 * leads to MyJumbo, an existing reservation leads to the basket, and otherwise a reservation
 * activity is started; other links go to the next processor.
 */
package com.obdalio.deeplink.locationselection

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.libraries.resources.R
import com.obdalio.navigation.LocationSelectionDeeplinkNavigation
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.view.NavigationHomeActivity

class LocationSelectionDeeplinkProcessor(
    private val navigation: LocationSelectionDeeplinkNavigation,
    private val shoppingListConfigFactory: ShoppingListConfigFactory,
    private val orderCheckoutRepository: OrderCheckoutRepository
) : DeeplinkProcessor() {

    override fun execute(context: Context, uri: Uri): Boolean {
        return if (context is NavigationHomeActivity &&
            uri.path == context.getString(R.string.location_selector_deeplink_path)
        ) {
            // Hard cast: a null or non-AppMode value throws here instead of falling through.
            val currentAppModeValue = shoppingListConfigFactory.shoppingModeState.currentAppMode.value as AppMode
            // Only a successful NetworkResult counts, so a loading, failed or null reservation
            // value leaves this null and leads to the reservation screen.
            val reservation: TimeSlot? = (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data
            // Amend mode is checked first, so it takes precedence even when a reservation exists.
            if (currentAppModeValue is AppMode.AmendOrder) {
                navigation.navigateToMyJumbo(context.navController)
            } else if (reservation != null) {
                navigation.navigateToBasket(context.navController)
            } else {
                val intent = navigation.getReservationIntent(context, "mandje", null)
                context.startActivity(intent)
            }
            true
        } else {
            executeNext(context, uri)
        }
    }
}

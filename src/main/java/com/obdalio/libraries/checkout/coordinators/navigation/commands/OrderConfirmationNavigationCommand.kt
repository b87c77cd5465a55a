/*
 * Wraps navigation to the order confirmation screen as a FragmentCommand, capturing booking data
 * and the first-order flag until execute runs.
 */
package com.obdalio.libraries.checkout.coordinators.navigation.commands

import androidx.fragment.app.Fragment

import com.obdalio.base.core.FragmentCommand
import com.obdalio.feature.checkout.CheckoutNavigation
import com.obdalio.libraries.checkout.models.BookingData

class OrderConfirmationNavigationCommand(private val checkoutNavigation: CheckoutNavigation, private val bookingData: BookingData, private val isUserFirstOrder: Boolean) : FragmentCommand {
  override fun execute(fragment: Fragment) {
    // requireActivity throws if the fragment is not attached, so execute needs an attached
    // fragment.
    val activity = fragment.requireActivity()
    checkoutNavigation.navigateToOrderConfirmation(
      activity,
      bookingData,
      isUserFirstOrder
    )
  }
}

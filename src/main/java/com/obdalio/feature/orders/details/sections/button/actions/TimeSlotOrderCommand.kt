/*
 * Builds the navigation action for an order button that opens the time slot update flow. The order
 * id, the nullable time slot, address and store are passed through unchanged, together with a
 * fixed label string.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store
import org.koin.core.component.KoinComponent

class TimeSlotOrderCommand(
    private val orderId: String,
    private val timeSlot: TimeSlot?,
    private val address: Address?,
    private val store: Store?,
    override val buttonTitle: Text
) : OrderCommand(), KoinComponent {

    /**
     * A new lambda is returned on each read and runs with the fragment as receiver, so
     * requireContext throws if the fragment is not attached when it is invoked.
     */
    override val navigationAction: Fragment.() -> Unit
        get() = {
            orderNavigation.navigateToUpdateOrderTimeslot(requireContext(), "bestelling details", address, store, orderId, timeSlot)
        }
}

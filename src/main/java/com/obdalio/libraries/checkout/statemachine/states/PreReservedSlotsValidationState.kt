package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.services.checkout.storefinder.TimeSlot
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Parcelize
class PreReservedSlotsValidationState(
    private val currentReservation: TimeSlot? = null,
) : CheckoutState(), KoinComponent {

    // For all B2B orders, show a pre-reserved slots screen:
    // - if no reservation is already made, show pre-reserved slots screen
    // - if reservation is made, skip pre-reserved slots screen

    // For all other orders, skip pre-reserved slots screen

    private val accountDao: AccountDao = get()

    override suspend fun getOnEnterAction(): CheckoutAction {
        // Both B2B and B2B sub accounts count as B2B. Any existing reservation skips the screen,
        // even for them.
        val event = when {
            (accountDao.isB2B || accountDao.isB2BSUB) && currentReservation == null -> {
                CheckoutEvent.OnShowPreReservedSlots

            }
            else -> {
                CheckoutEvent.OnSkipPreReservedSlots
            }
        }
        // No navigation happens here; only the emitted event decides the next state.
        return CheckoutAction.Event(event)
    }

}

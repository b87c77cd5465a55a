package com.obdalio.feature.checkout.changehdaddress

import com.obdalio.services.account.user.Address
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the profile lookup from the ViewModel and forwards non-null addresses
 */
internal class AddressUpdateObserver(
    private val viewModel: ChangeHdAddressViewModel,
    private val onAddressUpdated: (Address) -> Unit,
) {
    /**
     * Suspends until the flow ends or the scope is cancelled; a newer value cancels the pending
     * callback, and nulls are skipped.
     */
    suspend fun observe() {
        viewModel.lookupProfile().collectLatest { updatedAddress ->
            updatedAddress?.let(onAddressUpdated)
        }
    }
}

/*
 * Sets the view model event to ClearNotification, then calls navigateToMyJumbo with the fragment's
 * nav controller, exactly as ExitAmendAfterOrderSave does.
 */
package com.obdalio.feature.amendorder

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class ExitAmendOrderMode(
    private val viewModel: AmendOrderViewModel,
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        viewModel.event.value = AmendOrderViewModel.Event.ClearNotification
        viewModel.amendOrderNavigation.navigateToMyJumbo(fragment.findNavController())
    }
}

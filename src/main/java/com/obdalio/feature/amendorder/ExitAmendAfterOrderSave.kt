/*
 * Sets the view model event to ClearNotification, then calls navigateToMyJumbo with the fragment's
 * nav controller.
 */
package com.obdalio.feature.amendorder

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class ExitAmendAfterOrderSave(
    private val viewModel: AmendOrderViewModel,
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        viewModel.event.value = AmendOrderViewModel.Event.ClearNotification
        // findNavController throws if the fragment is not hosted in a navigation graph.
        viewModel.amendOrderNavigation.navigateToMyJumbo(fragment.findNavController())
    }
}

/*
 * Navigation action for the incomplete-profile cell. It ignores the order and opens profile
 * completion through the fragment's NavController. CheckoutNavigation is resolved lazily by Koin
 * on first use, not when the strategy is built.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order
import org.koin.core.component.inject

data class IncompleteProfileStrategy(private val userProfile: UserProfile) :
    RelevantOrderCellCommandStrategy {

    private val checkoutNavigation: CheckoutNavigation by inject()

    override val navigationAction: (Order?, Fragment) -> Unit = { _, fragment ->
        checkoutNavigation.navigateToProfileCompletion(
            fragment.findNavController()
        )
    }
}

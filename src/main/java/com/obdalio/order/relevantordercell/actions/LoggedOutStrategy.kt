/*
 * Handles a signed-out user: tracking records the register-or-login popup, and navigation opens
 * the login bottom sheet without using the order.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import com.obdalio.services.order.dto.Order

object LoggedOutStrategy : RelevantOrderCellCommandStrategy {
    override val trackingAction: (Order?) -> Unit = {
        tracking.trackRegisterOrLoginPopup()
    }

    /**
     * Needs the fragment attached, because requireContext throws when it has no context.
     */
    override val navigationAction: (Order?, Fragment) -> Unit = { _, fragment ->
        navigation.openLoginBottomSheet(fragment.requireContext(), true)
    }
}

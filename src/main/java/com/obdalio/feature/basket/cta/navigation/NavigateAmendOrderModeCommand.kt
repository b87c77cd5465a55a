/*
 * A fragment command that, when executed, passes the fragment's NavController and the order it
 * holds to the handler, which opens amend-order mode with a basket import.
 */
package com.obdalio.feature.basket.cta.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.feature.basket.basket.BasketAmendOrderModeStartHandler
import com.obdalio.services.order.dto.Order

class NavigateAmendOrderModeCommand(
    private val amendOrderModeStartHandler: BasketAmendOrderModeStartHandler,
    private val order: Order
) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        amendOrderModeStartHandler.navigateToAmendOrderModeWithBasketImport(fragment.findNavController(), order)
    }
}

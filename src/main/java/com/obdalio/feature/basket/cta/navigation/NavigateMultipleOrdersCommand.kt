/*
 * A fragment command that, when executed, asks BasketNavigation to open the multiple-order
 * selection from the given fragment.
 */
package com.obdalio.feature.basket.cta.navigation

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.feature.basket.BasketNavigation

class NavigateMultipleOrdersCommand(
    private val basketNavigation: BasketNavigation
) : FragmentCommand {

    override fun execute(fragment: Fragment) {
        basketNavigation.navigateToMultipleOrderSelection(fragment)
    }
}

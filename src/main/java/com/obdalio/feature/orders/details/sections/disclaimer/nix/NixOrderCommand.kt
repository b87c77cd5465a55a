/*
 * An order command that opens the Nix disclaimer and carries no button title.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.nix

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.OrderCommand

class NixOrderCommand : OrderCommand() {

    override var buttonTitle: Text? = null
        private set

    /**
     * Each read returns a new lambda, and requireContext throws if the fragment is not attached
     * when the lambda runs.
     */
    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            orderNavigation.navigateToNixDisclaimer(fragment.requireContext())
        }
}

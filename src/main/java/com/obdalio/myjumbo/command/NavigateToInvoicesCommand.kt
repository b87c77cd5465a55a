/*
 * Command that opens the invoices screen through the injected MyJumboNavigation, using the
 * fragment's context.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToInvoicesCommand(private val navigation: MyJumboNavigation) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        navigation.navigateToInvoices(fragment.requireContext())
    }
}

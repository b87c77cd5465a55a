/*
 * A list cell that opens the invoices screen: a click passes the injected
 * NavigateToInvoicesCommand to navigate, and commands are exposed through navigationCommands.
 */
package com.obdalio.myjumbo.cells.b2b.invoices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.NavigateToInvoicesCommand

class MyJumboInvoicesViewModel(
    private val navigateCommand: NavigateToInvoicesCommand
): ListItemViewModel, NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId = R.layout.cell_my_jumbo_invoices

    /**
     * Any other MyJumboInvoicesViewModel counts as the same item, but its contents match only when
     * it is this exact instance.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is MyJumboInvoicesViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this

    fun onClick() {
        navigate(navigateCommand)
    }
}

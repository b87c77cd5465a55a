/*
 * A list cell that, when bound to its CellMyJumboOrderBinding, asks for the order banner fragment
 * through a ShowOrderBannerFragmentCommand resolved from Koin. The fragmentAlreadyShown flag lives
 * on the view model, so binding the same instance again does not send the command a second time.
 */
package com.obdalio.myjumbo.cells.order

import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.ShowOrderBannerFragmentCommand
import com.obdalio.myjumbo.databinding.CellMyJumboOrderBinding
import com.obdalio.uicomponent.lister.OnBind

class MyJumboOrderViewModel : ListItemViewModel, NavigationCommander, OnBind {

    private var fragmentAlreadyShown = false

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId = R.layout.cell_my_jumbo_order

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this

    override fun onBind(binding: ViewDataBinding) {
        // Bindings of any other type are ignored and leave the flag unset.
        if (binding is CellMyJumboOrderBinding) {
            // The order banner is shown only on the first bind
            if (!fragmentAlreadyShown) {
                navigate(getKoin().get<ShowOrderBannerFragmentCommand>())
                fragmentAlreadyShown = true
            }
        }
    }
}

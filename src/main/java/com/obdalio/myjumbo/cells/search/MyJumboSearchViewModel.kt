/*
 * A My Jumbo search cell with no data of its own. Its barcode and search clicks pass lambdas to
 * navigate from NavigationCommander, and each lambda drives MyJumboNavigation with the given
 * fragment's NavController.
 */
package com.obdalio.myjumbo.cells.search

import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel

class MyJumboSearchViewModel(
    private val navigation: MyJumboNavigation,
) : MyJumboCellViewModel, NavigationCommander {

    /**
     * Only this exact instance counts as the same item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
    /**
     * Any other search cell counts as having the same contents, because the cell holds nothing to
     * compare.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is MyJumboSearchViewModel

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId = R.layout.cell_my_jumbo_search

    override val order: Int = 2

    fun onBarcodeClick() = navigate { fragment ->
        navigation.navigateToBarcodeScanner(fragment.findNavController())
    }

    /**
     * The two flags are passed by position as true then false.
     */
    fun onSearchClick() = navigate { fragment ->
        navigation.navigateToSearch(fragment.findNavController(), true, false)
    }

}

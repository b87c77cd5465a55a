/*
 * Shows a single "show all lists" button cell with a fixed title and heart icon. Clicking it posts
 * a navigation command that wraps a lazily fetched overview command onto the inherited event
 * stream. Any two instances compare as the same item with the same contents, so list diffing never
 * replaces or rebinds it.
 */
package com.obdalio.myjumbo.carousel

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cellbutton.MyJumboButtonViewModel
import com.obdalio.myjumbo.command.NavigateToListsOverviewCommand

class ViewAllListsViewModel : MyJumboButtonViewModel() {

    /**
     * Fetched from Koin only on the first click, not when the cell is created.
     */
    private val command: NavigateToListsOverviewCommand by lazy {
        getKoin().get()
    }

    override val title: Int = R.string.show_all_lists
    override val leftIcon: Int = R.drawable.ic_heart

    override val onClick: () -> Unit = {
        onAllListsButtonClick()
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is ViewAllListsViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem is ViewAllListsViewModel

    private fun onAllListsButtonClick() {
        // Assigning the value publishes the navigation to whoever observes this cell's event
        // stream.
        navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
    }
}

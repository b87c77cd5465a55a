/*
 * Base for button cells in the list. Subclasses supply a title, an optional left icon and a click
 * action, while the base fixes the layout and gives each instance its own navigation event stream.
 * For diffing, cells match as items only by reference, and their contents match when the titles
 * are equal.
 */
package com.obdalio.myjumbo.cellbutton

import com.obdalio.base.core.BaseNavigationCommandCell
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.myjumbo.R

/* Base view model for a "My Jumbo" button cell. */
abstract class MyJumboButtonViewModel : BaseNavigationCommandCell {

    /**
     * Nullable, so a subclass may supply no icon resource.
     */
    abstract val leftIcon: Int?

    abstract val onClick: () -> Unit

    abstract val title: Int

    override val layoutId: Int = R.layout.cell_my_jumbo_button
    override val navigationCommands = SingleLiveEvent<NavigationCommand>()

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    /**
     * Only the title resource is compared, so a change to just the icon or click action does not
     * count as a contents change.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return if (newItem is MyJumboButtonViewModel) {
            newItem.title == title
        } else {
            false
        }
    }
}

/*
 * Base for button list cells: subclasses supply the title resource, an optional left icon and the
 * click action, while the layout and diff rules are fixed here.
 */
package com.obdalio.myjumbo.cells.button

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.R

abstract class MyJumboButtonViewModel : ListItemViewModel, NavigationCommander {

    abstract val title: Int
    abstract val leftIcon: Int?
    abstract val onClick: () -> Unit

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_button

    /**
     * Contents match on title alone, so a change only to leftIcon or onClick is not seen as a
     * content change.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is MyJumboButtonViewModel && newItem.title == title
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    /**
     * Each instance gets its own event stream.
     */
    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()
}

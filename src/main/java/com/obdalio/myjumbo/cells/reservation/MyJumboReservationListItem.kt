/*
 * Represents a reservation row in a list and injects a reservation view model through Koin with
 * three callbacks. The first callback emits a command that navigates to the reservation time slot
 * screen. The command and the view model are both resolved lazily, so the command is only looked
 * up when that callback first runs.
 */
package com.obdalio.myjumbo.cells.reservation

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboReservationViewModel
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.NavigateToReservationTimeSlot
import org.koin.core.parameter.parametersOf

class MyJumboReservationListItem: ListItemViewModel,
    NavigationCommander {

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    private val command: NavigateToReservationTimeSlot by getKoin().inject()

    // Three callbacks for the view model; only the first one navigates.
    val reservationViewModel: MyJumboReservationViewModel by getKoin().inject {
        parametersOf(
            {
                // Setting the value publishes the navigation to whoever observes
                // navigationCommands.
                navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
            },
            {
            }, {

            }
        )

    }

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_reservation

    /**
     * This is an identity check, so a freshly built instance is never treated as the same item and
     * the row is rebound.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =  newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
}

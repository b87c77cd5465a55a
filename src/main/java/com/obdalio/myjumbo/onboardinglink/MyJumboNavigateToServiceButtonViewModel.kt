/*
 * Button cell with a service icon and title that, when tapped, posts a fragment navigation built
 * from a NavigateToServiceCommand taken from the root Koin scope.
 */
package com.obdalio.myjumbo.onboardinglink

import com.obdalio.base.core.NavigationCommand
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cellbutton.MyJumboButtonViewModel
import com.obdalio.myjumbo.command.NavigateToServiceCommand

class MyJumboNavigateToServiceButtonViewModel : MyJumboButtonViewModel() {

    private val rootScope = getKoin().scopeRegistry.rootScope

    /**
     * Lazy, so the command is looked up on the first click and that same instance is reused on
     * later clicks.
     */
    private val command by lazy { rootScope.get<NavigateToServiceCommand>() }

    override val leftIcon: Int?
        get() = R.drawable.ic_service_2

    override val title: Int
        get() = R.string.my_jumbo_service_button_title

    override val onClick: () -> Unit
        get() = {
            navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
        }
}

/*
 * A My Jumbo button cell with a fixed title, icon and order, whose click passes the injected
 * NavigateToServiceCommand to navigate.
 */
package com.obdalio.myjumbo.cells.onboardinglink

import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel
import com.obdalio.myjumbo.command.NavigateToServiceCommand
import org.koin.core.component.inject

class MyJumboNavigateToServiceButtonViewModel : MyJumboButtonViewModel(), MyJumboCellViewModel {

    /**
     * Koin resolves this lazily, and only the onClick lambda reads it, so resolution waits until
     * the first click.
     */
    private val command by inject<NavigateToServiceCommand>()

    override val title = com.obdalio.libraries.l10n.R.string.my_jumbo_service_button_title

    override val order = 200

    override val leftIcon = R.drawable.ic_service_2

    override val onClick = { navigate(command) }

}

/*
 * Onboarding row that always has a null image and navigates through a deeplink command, whatever
 * form its button URL takes.
 */
package com.obdalio.myjumbo.cells.rowlink

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.myjumbo.command.NavigateToDeeplinkCommand
import org.koin.core.parameter.parametersOf

class OnboardingLinkCell: RowLinkCell {

    constructor(title: String, buttonUrl: String): super(title, buttonUrl, null)

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is OnboardingLinkCell

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // The image URL is left out of the comparison because these cells always pass null for it.
        val rowCell = newItem as? OnboardingLinkCell ?: return false
        return rowCell.title.value == title.value
                && rowCell.buttonUrl.value == buttonUrl.value
    }

    override fun onClick() {
        val command: NavigateToDeeplinkCommand = getKoin().get { parametersOf(_buttonUrl.value) }
        navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
    }

}

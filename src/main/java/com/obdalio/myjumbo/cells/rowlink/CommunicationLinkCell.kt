/*
 * Handles a tap on a communication row by picking a navigation command from the form of its button
 * URL. A web URL gets an external-URL command and a deeplink URL gets a deeplink command. Koin
 * builds each command with the URL as its parameter, and the command is emitted through
 * navigationCommands. Any other URL emits nothing and is recorded in Crashlytics as an
 * UnsupportedButtonUrlException.
 */
package com.obdalio.myjumbo.cells.rowlink

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.myjumbo.command.NavigateToDeeplinkCommand
import com.obdalio.myjumbo.command.NavigateToExternalUrlCommand
import com.obdalio.base.utils.isDeeplinkUrl
import com.obdalio.base.utils.isWebUrl
import org.koin.core.parameter.parametersOf

class CommunicationLinkCell: RowLinkCell {

    constructor(title: String, buttonUrl: String, imageUrl: String?): super(title, buttonUrl, imageUrl)

    /**
     * Any two CommunicationLinkCells count as the same item, so changes are detected only by
     * isSameContentsAs.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is CommunicationLinkCell

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        val rowCell = newItem as? CommunicationLinkCell ?: return false
        return rowCell.title.value == title.value
                && rowCell.buttonUrl.value == buttonUrl.value
                && rowCell.imageUrl.value == imageUrl.value
    }

    override fun onClick() {
        // The web check runs first, so a URL that passes both checks opens externally.
        if (isWebUrl(_buttonUrl.value)) {
            val command: NavigateToExternalUrlCommand = getKoin().get { parametersOf(_buttonUrl.value) }

            navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
            return
        }

        if (isDeeplinkUrl(_buttonUrl.value)) {
            val command: NavigateToDeeplinkCommand = getKoin().get { parametersOf(_buttonUrl.value) }

            navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
            return
        }

        // Reporting only, with no navigation, so the tap has no visible effect.
        FirebaseCrashlytics.getInstance().recordException(
            UnsupportedButtonUrlException(this.buttonUrl.value)
        )
    }

}

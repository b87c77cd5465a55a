/*
 * List row shown when an order can no longer be cancelled. Tapping it reads a localized info URL,
 * wraps it in an OpenExternalPage command and hands it to navigate, which belongs to
 * NavigationCommander. navigationCommands is the event stream that the hosting screen observes.
 */
package com.obdalio.feature.orders.details.sections.button.disabled

import android.content.res.Resources
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.feature.orders.R
import com.obdalio.feature.orders.details.sections.button.actions.OpenExternalPage
import com.obdalio.libraries.l10n.R as L10nR

class OrderDisabledCancelViewModel(
    private val resources: Resources
) : ListItemViewModel, NavigationCommander {

    override val layoutId: Int = R.layout.item_order_disabled_cancel

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * The URL is read on each tap, so it follows the current locale's resources.
     */
    fun onNavigate() {
        val disabledInfoUrl = resources.getString(L10nR.string.order_disabled_info_url)
        val openExternalPageCommand: FragmentCommand = OpenExternalPage(disabledInfoUrl)

        navigate(openExternalPageCommand)
    }

    /**
     * Any two instances count as the same row with equal contents, so a list diff never rebinds
     * this row.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is OrderDisabledCancelViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = true
}

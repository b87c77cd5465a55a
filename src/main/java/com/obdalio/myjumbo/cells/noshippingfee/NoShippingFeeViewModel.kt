/*
 * Backs the no-shipping-fee banner cell. shouldShowNoShippingFee asks the configuration whether
 * the banner is enabled, and a tap passes the injected command to navigate. Both collaborators
 * come in through the constructor.
 */
package com.obdalio.myjumbo.cells.noshippingfee

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.command.NavigateToNoShippingFeeCommand

class NoShippingFeeViewModel(
  private val jumboConfigurationDao: JumboConfigurationDao,
  private val command: NavigateToNoShippingFeeCommand): MyJumboCellViewModel, NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_noshipping_fee_banner

    fun shouldShowNoShippingFee(): Boolean {
        // Reads the configuration on every call without caching it, so a changed setting applies
        // the next time this is asked.
        return jumboConfigurationDao.configuration.isNoShippingFeeBannerEnabled()
    }

    fun onClick() {
        navigate(command)
    }

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
    /**
     * Evaluates to 30.
     */
    override val order = 10 * 3
}

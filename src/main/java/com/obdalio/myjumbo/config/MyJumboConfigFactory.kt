/*
 * Gives a Basket config whose order overview is on only when the user is logged in; any amend
 * order mode gets the fixed AmendOrder config.
 */
package com.obdalio.myjumbo.config

import com.obdalio.services.shoppingmode.AppMode

class MyJumboConfigFactory {

    fun getMyJumboConfig(appMode: AppMode<*>, isLoggedIn: Boolean): MyJumboConfig =
        when (appMode) {
            AppMode.Basket -> MyJumboConfig.Basket(isLoggedIn)
            is AppMode.AmendOrder -> MyJumboConfig.AmendOrder
        }
}

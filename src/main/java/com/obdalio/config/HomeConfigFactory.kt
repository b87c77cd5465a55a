/*
 * Maps the current app mode to its bottom navigation config.
 */
package com.obdalio.config

import com.obdalio.services.shoppingmode.AppMode

class HomeConfigFactory {
    fun getConfig(appMode: AppMode<*>): BottomNavigationConfig {
        return when (appMode) {
            AppMode.Basket -> BottomNavigationConfig.Basket
            is AppMode.AmendOrder -> BottomNavigationConfig.AmendOrder
        }
    }
}

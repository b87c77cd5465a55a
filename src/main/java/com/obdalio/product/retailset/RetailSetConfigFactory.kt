/*
 * Picks the retail-set string configuration that matches the current shopping mode.
 */
package com.obdalio.product.retailset

import com.obdalio.services.shoppingmode.AppMode

class RetailSetConfigFactory {

    fun getConfig(appMode: AppMode<*>) = when (appMode) {
        AppMode.Basket -> RetailSetConfig.Basket
        is AppMode.AmendOrder -> RetailSetConfig.AmendOrder
    }
}

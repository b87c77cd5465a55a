package com.obdalio.base.core

import android.view.MenuItem

/**
 * A [BottomNavigationHandler] intercepts selection events of the bottom navigation.
 */
interface BottomNavigationHandler {

    var reselectionHandler: (MenuItem) -> Boolean

    /**
     * Resets the [reselectionHandler].
     */
    fun reset() {
        // After a reset the handler returns false for every reselected item.
        reselectionHandler = { false }
    }
}

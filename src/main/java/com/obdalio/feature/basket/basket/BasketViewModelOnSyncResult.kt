/*
 * Wraps a plain callback in a suspend lambda that only invokes it.
 */
package com.obdalio.feature.basket.basket

internal fun BasketViewModel.runSyncContinueAction(continueAction: () -> Unit): suspend () -> Unit = {
    continueAction()
}

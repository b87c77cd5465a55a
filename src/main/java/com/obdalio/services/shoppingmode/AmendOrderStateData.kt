/*
 * Amend-mode data that carries an optional AmendingOrder.
 */
package com.obdalio.services.shoppingmode

data class AmendOrderStateData(val order: AmendingOrder?) : AppModeData

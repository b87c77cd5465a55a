/*
 * Singleton AppModeData for modes with no extra state, used by Basket.
 */
package com.obdalio.services.shoppingmode

object NoStateData : AppModeData

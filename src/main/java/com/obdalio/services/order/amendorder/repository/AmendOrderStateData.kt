/*
 * Wraps a possibly null order as app-mode data for amending.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.network.core.AppModeData
import com.obdalio.services.order.dto.Order

data class AmendOrderStateData(
    val order: Order?
) : AppModeData

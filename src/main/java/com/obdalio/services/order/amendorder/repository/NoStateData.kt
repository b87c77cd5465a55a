/*
 * A single shared app-mode data value that carries no fields.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.network.core.AppModeData

object NoStateData : AppModeData

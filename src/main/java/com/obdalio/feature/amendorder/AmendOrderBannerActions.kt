/*
 * Declares banner callbacks for setting a destination id and suspending title updates.
 */
package com.obdalio.feature.amendorder

import com.obdalio.base.core.Text

interface AmendOrderBannerActions {
    fun setDestinationId(id: Int)
    suspend fun updateBottomNavigationBarBannerConfig(title: Text)
}

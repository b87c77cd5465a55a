/*
 * Writes amend-order state into a MutableStateFlow. Collectors see only the latest value, and
 * setting a value equal to the current one emits nothing.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.shoppingmode.AmendOrderStateData
import kotlinx.coroutines.flow.MutableStateFlow

internal class StartModeStateSetter(private val flow: MutableStateFlow<AmendOrderStateData>) {

    suspend operator fun invoke(data: AmendOrderStateData) {
        flow.value = data
    }
}

/*
 * Exposes a read-only UI state holding the SUP URL, read from the configuration once at
 * construction; nothing in this class updates the state afterwards.
 */
package com.obdalio.sup

import androidx.lifecycle.ViewModel
import com.obdalio.configuration.dao.JumboConfigurationDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SupInfoViewModel(
    configurationDao: JumboConfigurationDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        SupInfoState(
            url = configurationDao.configuration.getSupURL()
        )
    )
    val uiState: StateFlow<SupInfoState> = _uiState.asStateFlow()

}

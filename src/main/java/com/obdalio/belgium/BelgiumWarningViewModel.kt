/*
 * Keeps a warning checkbox's state in a StateFlow, and writes it to preferences only when
 * onSavePreference is called.
 */
package com.obdalio.belgium

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.configuration.preferences.JumboSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BelgiumWarningViewModel(private val preferences: JumboSharedPreferences) : CoroutineBaseViewModel() {

    private val _isWarningChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isWarningChecked: StateFlow<Boolean> = _isWarningChecked.asStateFlow()

    fun onWarningChanged(isChecked: Boolean) {
        launch {
            _isWarningChecked.emit(isChecked)
        }
    }

    fun onSavePreference() {
        // Stores the latest checked value, which is false if onWarningChanged never ran because
        // the flow starts at false.
        preferences.neverShowBelgiumPopup = _isWarningChecked.value
    }
}

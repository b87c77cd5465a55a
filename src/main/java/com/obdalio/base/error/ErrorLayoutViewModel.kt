/*
 * Keeps the current error data and its visibility as LiveData for an error layout: informError
 * stores the data and shows the layout, and onButtonClick runs the stored callback and then hides
 * the layout unless resetOnClick is false.
 */
package com.obdalio.base.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obdalio.base.core.MaintenanceNavigation
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ErrorLayoutViewModel(val defaultData: ErrorLayoutData) : KoinComponent {

    val maintenanceNavigation: MaintenanceNavigation by inject()

    /**
     * Replaceable hook that by default forwards to the injected MaintenanceNavigation, which Koin
     * resolves lazily on first use.
     */
    var navigateToMaintenance: ((String) -> Unit) = {
        maintenanceNavigation.navigateToMaintenance(it)
    }

    private val _errorLiveData = NonNullMutableLiveData(defaultData)
    private val _visibility: NonNullMutableLiveData<Boolean> = NonNullMutableLiveData(false)

    val visibility: NonNullLiveData<Boolean> = _visibility
    val errorLiveData: NonNullLiveData<ErrorLayoutData>
        get() = _errorLiveData

    // The button is shown only when it has a text and something to do (a callback or a URL)
    val showButton: LiveData<Boolean> =
        _errorLiveData.map { (it.onClick != null || !it.buttonUrl.isNullOrEmpty()) && it.buttonText != null }

    fun informError(data: ErrorLayoutData = defaultData) {
        _errorLiveData.value = data
        _visibility.value = true
    }

    fun informDefaultError(onClick: () -> Unit) {
        // Keeps the default texts and button and swaps in only the callback.
        informError(defaultData.copy(onClick = onClick))
    }

    fun onButtonClick() {
        _errorLiveData.value.onClick()
        // Reads the value again after the callback, which may have called informError with new
        // data.
        if (_errorLiveData.value.resetOnClick) reset()
    }

    fun reset() {
        _visibility.value = false
    }
}

const val MAINTENANCE_MODE_URL = "https://www.shop.example/service/onderhoud"

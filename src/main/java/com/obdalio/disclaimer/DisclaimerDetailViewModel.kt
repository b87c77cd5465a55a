/*
 * Loads the content for one disclaimer and exposes it as LiveData for a detail screen, with the
 * toolbar title taken from the same config. fetchContentInfo runs the repository call inside
 * launchWithLoader, posts a success value to contentInfo, and turns network failures into an error
 * layout handed to errorViewModel.
 */
package com.obdalio.disclaimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.configuration.ConfigurationRepository
import com.obdalio.configuration.data.ContentInfo
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DisclaimerDetailViewModel(private val contentId: DisclaimerConfig?) : CoroutineBaseViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin, so a running Koin context is needed only at first access.
     */
    private val repository: ConfigurationRepository by inject()

    private val _network = MutableLiveData<NetworkState>()
    private val _contentInfo = MutableLiveData<ContentInfo>()

    val network: LiveData<NetworkState>
        get() = _network
    val contentInfo: LiveData<ContentInfo>
        get() = _contentInfo

    /**
     * Null when no config was given.
     */
    fun getToolbarTitleId(): Int? = contentId?.titleResourceId

    fun fetchContentInfo() {
        launchWithLoader {
            // A null config still makes the call, with an empty id.
            val result = repository.fetchContentInfo(contentId?.value
                ?: "")
            (result as? CallResult.Success)?.value?.let {
                _contentInfo.value = it
            }
            (result as? CallResult.Failure)?.exception?.run {
                // Failures that are not NetworkException are dropped, so no error is shown for
                // them.
                if (this is NetworkException) {
                    if (this is AgeCheckerException) {
                        // Age check failures get no error layout
                        data
                    } else {
                        NetworkErrorLayoutFactory.Builder()
                            .apply {
                                // Maintenance errors hand over the navigation to the maintenance
                                // screen; all other network errors get a layout whose retry does
                                // nothing.
                                if (this@run is MaintenanceModeException) {
                                    maintenanceModeException(this@run, errorViewModel.navigateToMaintenance)
                                } else {
                                    mainText(0)
                                    onRetry {
                                        // No retry action
                                    }
                                }
                            }
                            .build()
                            .let { errorViewModel.informError(it) }
                    }
                }
            }
        }
    }
}

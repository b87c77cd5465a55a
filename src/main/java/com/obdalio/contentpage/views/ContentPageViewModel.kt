/*
 * Loads a content page by key and publishes its objects, wrapped in a fixed header and footer,
 * through the objects LiveData. Loading starts once from init and runs again whenever
 * getAemContent is called, including from the error retry action. A successful result replaces the
 * published list. A failure carrying a NetworkException is reported to the error view model, and
 * any other failure changes nothing.
 */
package com.obdalio.contentpage.views

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.service.contentpage.ContentPageRepository
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import org.koin.core.component.inject

class ContentPageViewModel(
    private val pageKey: String?,
    private val header: List<ContentPageObject>,
    private val footer: List<ContentPageObject>,
    private val parentPageKey: String? = null,
) : CoroutineBaseViewModel() {

    /**
     * This is declared above init, so the delegate already exists when the init block calls
     * getAemContent.
     */
    private val aemRepository: ContentPageRepository by inject()

    val objects = MutableLiveData<List<ContentPageObject>>()

    init {
        getAemContent()
    }

    fun getAemContent() {
        // With a null pageKey, neither init nor retry loads anything, and objects never receives a
        // value.
        if (pageKey == null) {
            return
        }
        launchWithLoader {
            val response = aemRepository.retrieveContentPage(pageKey, parentPageKey)
            val value = if (response is CallResult.Success) response.value else null
            value?.let {
                // For example, 1 header object, 3 page objects and 2 footer objects publish 6
                // items in exactly that order.
                objects.value = header + it.data + footer
            }
            val errorViewModel = errorViewModel
            val exception = if (response is CallResult.Failure) response.exception else null
            (exception as? NetworkException)?.let {
                when (it) {
                    is AgeCheckerException -> {
                        it.data
                    }
                    else -> {
                        // Maintenance failures get the maintenance layout wired to
                        // navigateToMaintenance, and every other network failure gets a retry that
                        // reruns the whole load.
                        errorViewModel.informError(
                            NetworkErrorLayoutFactory.Builder().apply {
                                when (it) {
                                    is MaintenanceModeException -> {
                                        maintenanceModeException(it, errorViewModel.navigateToMaintenance)
                                    }
                                    else -> {
                                        mainText(0)
                                        onRetry { getAemContent() }
                                    }
                                }
                            }.build()
                        )
                    }
                }
            }
        }
    }
}

/*
 * Loads the service content page inside launchWithLoader and publishes it through objects. On
 * success it drops chat image links when chat is disabled, then appends a long-pressable text
 * holding the version string and session id. A network failure other than an age check becomes an
 * error layout for errorViewModel.
 */
package com.obdalio.more.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.service.contentpage.ContentPageRepository
import com.obdalio.service.contentpage.api.dto.ContentPageImage
import com.obdalio.service.contentpage.api.dto.ContentPageLongPressableText
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.services.network.storage.NetworkSharedPreferences

class AemServiceViewModel(
    private val aemRepository: ContentPageRepository,
    private val appVersionStringResolver: AppVersionStringResolver,
    private val featureToggleRepository: FeatureToggleRepository,
    private val networkSharedPreferences: NetworkSharedPreferences
) : CoroutineBaseViewModel() {

    /**
     * Written only on success, so a failed load leaves the previous list, or none, in place.
     */
    private val _objects = MutableLiveData<List<ContentPageObject>>()
    val objects: LiveData<List<ContentPageObject>>
        get() = _objects

    fun setUpAemContent() {
        launchWithLoader {
            // On success the list always ends with the appended version text, even if filtering
            // removes every other item.
            val result = aemRepository.retrieveServiceContentPage()
            (result as? CallResult.Success)?.value?.let { response ->
                _objects.value = response.data.applyFeatureToggles() + ContentPageLongPressableText(
                    appVersionStringResolver.getAppVersionString(),
                    networkSharedPreferences.userSessionId
                )
            }
            // The maintenance branch still reads errorViewModel through the outer instance rather
            // than this local.
            val errorViewModel = errorViewModel
            val exception = (result as? CallResult.Failure)?.exception
            if (exception is NetworkException) {
                // An age-checker failure only reads its data and shows no error layout here.
                if (exception is AgeCheckerException) {
                    exception.data
                } else {
                    val builder = NetworkErrorLayoutFactory.Builder()
                    if (exception is MaintenanceModeException) {
                        builder.maintenanceModeException(exception, this@AemServiceViewModel.errorViewModel.navigateToMaintenance)
                    } else {
                        builder.mainText(R.string.service_aem_error_title)
                        builder.subText(R.string.service_aem_error_message)
                        // Retry reruns the whole load, including the loader and the toggle
                        // filtering.
                        builder.onRetry { setUpAemContent() }
                    }
                    errorViewModel.informError(builder.build())
                }
            }
        }
    }

    // Hides customer service chat links when the chat feature is disabled
    private fun List<ContentPageObject>.applyFeatureToggles(): List<ContentPageObject> {
        // The toggle is read once per call, so every item in one load is filtered against the same
        // value.
        val customerChatEnabled = featureToggleRepository.customerChatEnabled
        // Non-image objects are always kept. An image whose link is null counts as an empty link
        // and is kept. An image whose link contains "customerservicechat" is kept only when
        // customerChatEnabled is true.
        return filterTo(mutableListOf()) {
            (it !is ContentPageImage) || if ((it.linkURL ?: "").contains("customerservicechat")) customerChatEnabled else true
        }
    }
}

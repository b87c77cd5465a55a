/*
 * Creates a Datadog OkHttp event listener for each call while the traces toggle is on, and the
 * no-op EventListener.NONE otherwise. The toggle is checked per call.
 */
package com.obdalio.datadog

import com.datadog.android.DatadogEventListener
import com.obdalio.network.FeatureToggleRepository
import okhttp3.Call
import okhttp3.EventListener

class DataDogEventListenerFactory(
    private val featureToggleRepository: FeatureToggleRepository,
    private val dataDogEventListenerFactory: DatadogEventListener.Factory
) : EventListener.Factory {

    override fun create(call: Call): EventListener =
        if (featureToggleRepository.isDatadogTracesEnabled) {
            dataDogEventListenerFactory.create(call)
        } else EventListener.NONE
}

/*
 * Sends each request through the Datadog RUM interceptor while the RUM toggle is on; otherwise the
 * request proceeds unchanged. The toggle is read per request.
 */
package com.obdalio.datadog

import com.datadog.android.rum.RumInterceptor
import com.obdalio.network.FeatureToggleRepository
import okhttp3.Interceptor
import okhttp3.Response

class DataDogRumInterceptor(
    private val featureToggleRepository: FeatureToggleRepository,
    private val rumInterceptor: RumInterceptor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = if (featureToggleRepository.isDatadogRumEnabled) {
        rumInterceptor.intercept(chain)
    } else {
        chain.proceed(chain.request())
    }
}

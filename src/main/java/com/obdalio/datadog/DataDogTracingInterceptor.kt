/*
 * Sends each request through the Datadog tracing interceptor while the traces toggle is on;
 * otherwise the request proceeds unchanged. This lets tracing be switched off at runtime, call by
 * call.
 */
package com.obdalio.datadog

import com.datadog.android.tracing.TracingInterceptor
import com.obdalio.network.FeatureToggleRepository
import okhttp3.Interceptor
import okhttp3.Response

class DataDogTracingInterceptor(
    private val featureToggleRepository: FeatureToggleRepository,
    private val tracingInterceptor: TracingInterceptor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = if (featureToggleRepository.isDatadogTracesEnabled) {
        tracingInterceptor.intercept(chain)
    } else {
        chain.proceed(chain.request())
    }
}

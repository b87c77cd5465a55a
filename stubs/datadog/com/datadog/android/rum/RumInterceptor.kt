// Stand-in for the Datadog Android SDK v1 RUM OkHttp interceptor (com.datadog.android.rum.RumInterceptor).
package com.datadog.android.rum

import okhttp3.Interceptor
import okhttp3.Response

/** Passes each request on unchanged: there is no RUM backend to report resources to. */
open class RumInterceptor(val firstPartyHosts: List<String> = emptyList()) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

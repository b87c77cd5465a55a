// Stand-in for the Datadog Android SDK v1 tracing OkHttp interceptor (com.datadog.android.tracing.TracingInterceptor).
package com.datadog.android.tracing

import io.opentracing.util.GlobalTracer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wraps requests to the traced hosts (and their subdomains) in a span of the registered global tracer;
 * other requests pass on unchanged.
 */
open class TracingInterceptor(val tracedHosts: List<String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        val traced = tracedHosts.any { host == it || host.endsWith(".$it") }
        if (!traced || !GlobalTracer.isRegistered()) return chain.proceed(request)

        val span = GlobalTracer.get().buildSpan("okhttp.request")
            .withTag("http.method", request.method)
            .withTag("http.url", request.url.toString())
            .start()
        try {
            val response = chain.proceed(request)
            span.setTag("http.status_code", response.code)
            return response
        } catch (e: Throwable) {
            span.setTag("error", true)
            throw e
        } finally {
            span.finish()
        }
    }
}

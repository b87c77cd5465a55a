package com.obdalio.network_mode

import com.obdalio.configuration.preferences.JumboSharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

class NetworkModeInterceptor(private val jumboSharedPreferences: JumboSharedPreferences) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // App mode 0 is the regular basket; any other mode amends an existing order
        val networkMode = if (jumboSharedPreferences.appMode == 0) "basket" else "amend_order"
        // header() replaces any earlier basket-mode value, and the mode is read on every request,
        // so a mode change applies to the next call.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("basket-mode", networkMode)
                .build()
        )
    }
}

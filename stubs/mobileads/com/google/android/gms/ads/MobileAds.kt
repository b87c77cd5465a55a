// Stand-in for the Google Mobile Ads entry point (com.google.android.gms.ads.MobileAds); no ad service is reached.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    var requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().build()
        private set

    /** Starts no ad adapters; a listener hears at once (on the main thread) that initialization completed. */
    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, listener: OnInitializationCompleteListener? = null) {
        if (listener != null) {
            Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus(emptyMap())) }
        }
    }

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        this.requestConfiguration = requestConfiguration
    }
}

// Stand-in for the Google Ad Manager banner view (com.google.android.gms.ads.admanager.AdManagerAdView); it never shows an ad.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

/**
 * An empty banner container. There is no ad service, so each [loadAd] reports "no fill" to the
 * [adListener] (on the main thread) and the view stays empty.
 */
class AdManagerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var appEventListener: AppEventListener? = null
    private var destroyed = false

    var adListener: AdListener? = null

    var adUnitId: String? = null

    var adSizes: List<AdSize> = emptyList()
        private set

    var manualImpressionsEnabled: Boolean = false
        private set

    fun setAdSizes(vararg adSizes: AdSize) {
        this.adSizes = adSizes.toList()
    }

    fun setManualImpressionsEnabled(enabled: Boolean) {
        manualImpressionsEnabled = enabled
    }

    fun setAppEventListener(listener: AppEventListener?) {
        appEventListener = listener
    }

    fun getAppEventListener(): AppEventListener? = appEventListener

    fun loadAd(request: AdManagerAdRequest) {
        mainHandler.post {
            if (!destroyed) {
                adListener?.onAdFailedToLoad(
                    LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad to show.", LoadAdError.DOMAIN)
                )
            }
        }
    }

    /** Counts an impression of a shown ad; none is ever shown, so nothing is counted. */
    fun recordManualImpression() {
    }

    fun destroy() {
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)
        adListener = null
        appEventListener = null
        removeAllViews()
    }
}

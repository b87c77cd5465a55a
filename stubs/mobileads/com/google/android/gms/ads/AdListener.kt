// Stand-in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener).
package com.google.android.gms.ads

/** Ad lifecycle callbacks; each does nothing unless overridden. */
abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}

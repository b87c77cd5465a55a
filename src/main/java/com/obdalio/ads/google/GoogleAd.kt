/*
 * Wraps a Google Ad Manager banner view so it can be handled as an Ad.
 */
package com.obdalio.ads.google

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obdalio.ads.Ad

data class GoogleAd(val adManagerAdView: AdManagerAdView) : Ad

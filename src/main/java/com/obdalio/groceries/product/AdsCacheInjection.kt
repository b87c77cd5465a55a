/*
 * Looks up an AdsCache in the calling component's Koin scope and forwards the qualifier and
 * parameters unchanged.
 */
package com.obdalio.groceries.product

import android.content.ComponentCallbacks
import com.obdalio.ads.AdsCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * PublishedApi lets public inline code call this internal helper.
 */
@PublishedApi
internal inline fun ComponentCallbacks.injectAdsCache(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): AdsCache = getKoinScope().get(
    qualifier = qualifier,
    parameters = parameters
)

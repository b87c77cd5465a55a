/*
 * Koin bindings for the consent feature: the headless SDK is built from the Android context, and
 * one OneTrustImpl, made from three injected arguments, serves as the app-wide OneTrust.
 */
package com.obdalio.onetrust

import com.obdalio.onetrust.analytics.OneTrustAnalytics
import com.obdalio.onetrust.banner.BannerViewModel
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val oneTrustModule = module {

    viewModel {
        BannerViewModel(
            oneTrust = get(),
            moshi = get(),
        )
    }

    factory { OneTrustJsonParserHelper(get()) }

    factory {
        OneTrustAnalytics(get())
    }

    // This is a factory, so each resolution creates a new SDK object rather than sharing one.
    factory {
        OTPublishersHeadlessSDK(androidContext())
    }

    single<OneTrust> {
        OneTrustImpl(
            get(),
            get(),
            get(),
        )
    }
}

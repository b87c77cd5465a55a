/*
 * Registers this package's dependencies with Koin. The view model's four arguments and the other
 * constructors' arguments are resolved by type, the version resolver is rebuilt on every request,
 * and both analytics classes are shared single instances.
 */
package com.obdalio.more

import com.obdalio.base.firebase.AnalyticsInterceptor
import com.obdalio.more.about.AemServiceViewModel
import com.obdalio.more.about.AppVersionStringResolver
import com.obdalio.more.analytics.ServiceAnalytics
import com.obdalio.more.analytics.ServiceAnalyticsInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val moreModule = module(createdAtStart = false) {
    viewModel { AemServiceViewModel(get(), get(), get(), get()) }
    factory { AppVersionStringResolver(get()) }
    single { ServiceAnalytics(get()) }
    // The binding also resolves lookups of AnalyticsInterceptor to this same single instance.
    single { ServiceAnalyticsInterceptor(get()) } bind AnalyticsInterceptor::class
}

/*
 * Registers one shared FacebookAnalyticsInterceptor in Koin, bound to AnalyticsInterceptor so
 * requests for that type receive it.
 */
package com.obdalio.base.facebook

import com.obdalio.base.firebase.AnalyticsInterceptor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val facebookAnalyticsModule: Module = module {
  single {
    FacebookAnalyticsInterceptor()
  } bind AnalyticsInterceptor::class
}

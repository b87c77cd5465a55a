/*
 * Registers Koin factories, so each injection builds a new instance; the view model's get()
 * resolves the age validation tracker registered below.
 */
package com.obdalio.agechecker

import com.obdalio.agechecker.analytics.AgeValidationAnalyticsScreenTracking
import com.obdalio.agechecker.analytics.RemovalOfProductsAnalyticsScreenTracking
import org.koin.dsl.module

val ageCheckerModule = module {
    factory { AgeValidationViewModel(get()) }
    factory { AgeValidationAnalyticsScreenTracking() }
    factory { RemovalOfProductsAnalyticsScreenTracking() }
}

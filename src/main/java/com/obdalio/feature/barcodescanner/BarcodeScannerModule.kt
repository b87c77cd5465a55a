/*
 * Koin module that provides a barcode scanner view model and a single shared tracking helper built
 * from the analytics tracker.
 */
package com.obdalio.feature.barcodescanner

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val barcodeScannerModule = module {
    viewModel { BarcodeScannerViewModel() }
    single { BarcodeScannerTrackingHelper(get<FirebaseAnalyticsTracker>()) }
}

/*
 * Registers Koin bindings for analytics, crash reporting, the default error screen and a shared
 * thread pool. The state object and executor are singletons, while every other binding is rebuilt
 * on each injection. The tracker and adapter resolve their constructor arguments through get()
 * from this container.
 */
package com.obdalio.base.module

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.R
import com.obdalio.base.core.Text
import com.obdalio.base.error.ErrorLayoutData
import com.obdalio.base.error.ErrorLayoutViewModel
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsEventFactory
import com.obdalio.base.firebase.FirebaseAnalyticsState
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val NUMBER_OF_THREADS = 5

val baseModule = module {

    // Binds the Kotlin object itself, so every injection returns that one instance.
    single<FirebaseAnalyticsState> {
        FirebaseAnalyticsState
    }

    // Needs Koin started with androidContext, or resolving fails.
    factory<FirebaseAnalytics> {
        FirebaseAnalytics.getInstance(androidContext())
    }

    factory<FirebaseAnalyticsTracker> {
        FirebaseAnalyticsTracker(get())
    }

    factory<FirebaseCrashlytics> {
        FirebaseCrashlytics.getInstance()
    }

    factory<ErrorLayoutViewModel> {
        ErrorLayoutViewModel(
            ErrorLayoutData(
                Text.of(R.string.error_state_main_text),
                Text.of(R.string.error_state_sub_text),
                Text.of(R.string.error_state_button_text),
                "",
                onClick = null
            )
        )
    }

    // Since this is a single, every consumer shares one pool of NUMBER_OF_THREADS threads.
    single<ExecutorService> {
        Executors.newFixedThreadPool(
            NUMBER_OF_THREADS
        )
    }

    factory<FirebaseAnalyticsAdapter> {
        FirebaseAnalyticsAdapter(get(), get())
    }

    factory<FirebaseAnalyticsEventFactory> {
        FirebaseAnalyticsEventFactory()
    }
}

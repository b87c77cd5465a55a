/*
 * Declares the Koin module for the base layer, telling the container how to build analytics,
 * event-logging and crash-reporting clients, a default error view model, a shared thread pool and
 * small utilities. Single entries are built once and shared by every resolver, while factory
 * entries are rebuilt on each request. Entries calling androidContext() need Koin started with an
 * Android context.
 */
package com.obdalio.base

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.EmptyViewModel
import com.obdalio.base.core.OnBackPressedCallBackFactory
import com.obdalio.base.core.Text
import com.obdalio.base.error.ErrorLayoutData
import com.obdalio.base.error.ErrorLayoutViewModel
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsEventFactory
import com.obdalio.base.firebase.FirebaseAnalyticsState
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.JobManagerImpl
import com.obdalio.base.utils.CalendarUtil
import com.obdalio.base.utils.CalendarUtilImpl
import com.obdalio.libraries.l10n.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Caps the shared pool, so at most five submitted tasks run at once and later ones wait in its
 * queue.
 */
const val NUMBER_OF_THREADS: Int = 5

val baseModule = module {

    single { FirebaseAnalyticsState }

    factory { FirebaseAnalytics.getInstance(androidContext()) }

    factory { FirebaseAnalyticsTracker(instance = get()) }

    factory { AppEventsLogger.newLogger(androidContext()) }

    factory { FirebaseCrashlytics.getInstance() }

    // Each request builds a fresh view model with the default localized error texts and no click
    // handler.
    factory {
        ErrorLayoutViewModel(
            ErrorLayoutData(
                mainText = Text.of(R.string.error_state_main_text),
                subText = Text.of(R.string.error_state_sub_text),
                buttonText = Text.of(R.string.error_state_button_text),
                "",
                onClick = null
            )
        )
    }
    // Single, so every resolver submits work to this one pool.
    single<ExecutorService> { Executors.newFixedThreadPool(NUMBER_OF_THREADS) }

    single { OnBackPressedCallBackFactory() }

    // Each adapter is new, but it receives the single shared FirebaseAnalyticsState.
    factory { FirebaseAnalyticsAdapter(get<FirebaseAnalytics>(), get<FirebaseAnalyticsState>()) }

    factory { FirebaseAnalyticsEventFactory() }

    factory<CalendarUtil> { CalendarUtilImpl() }

    viewModel { EmptyViewModel() }

    factory<JobManager> { JobManagerImpl() }
}

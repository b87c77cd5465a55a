/*
 * Registers Koin dependencies: one shared preferences object built from the Android context, plus
 * a user settings manager fetched anew on each request.
 */
package com.obdalio.service.legacy

import com.eldevex.framework.classwiring.CafClassWiring
import com.obdalio.service.legacy.preferences.JumboSharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val legacyServicesModule = module {

    single { JumboSharedPreferences(androidContext())
    }

    // The factory calls the getter on every injection instead of caching the result.
    factory {
        CafClassWiring.getUserSettingsManager()
    }
}

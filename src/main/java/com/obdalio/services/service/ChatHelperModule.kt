/*
 * Registers a single shared ServiceChatHelper in Koin, built from the injected
 * JumboSharedPreferences.
 */
package com.obdalio.services.service

import com.obdalio.configuration.preferences.JumboSharedPreferences
import org.koin.dsl.module

val chatHelperModule = module {
    single {
        ServiceChatHelper(get<JumboSharedPreferences>())
    }
}

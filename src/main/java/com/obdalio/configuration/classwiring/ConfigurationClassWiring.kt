package com.obdalio.configuration.classwiring

import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Static access to the configuration singletons for code that does not get them injected
 * (Java classes, deeplink processors). Koin must be started before the first call.
 */
internal object ConfigurationClassWiring : KoinComponent {

    @JvmStatic
    fun getJumboConfigurationDao(): JumboConfigurationDao = get()

    @JvmStatic
    fun getDoubleClickCampaignPreferencesDao(): DoubleClickCampaignPreferencesDao = get()
}

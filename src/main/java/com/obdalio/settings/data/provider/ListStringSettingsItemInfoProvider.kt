package com.obdalio.settings.data.provider

import com.obdalio.settings.data.listener.ListStringConfirmedListener

/**
 * An SettingsItemInfoProvider whose Int value selects one of a list of String values
 */
interface ListStringSettingsItemInfoProvider : IntegerSettingsItemInfoProvider {

    /**
     * Mutable, unlike the other listeners here, so it can be replaced after the provider exists.
     */
    var listStringConfirmedListener: ListStringConfirmedListener?

    val availableValues: List<String>
}

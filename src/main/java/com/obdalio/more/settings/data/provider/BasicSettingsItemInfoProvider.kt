/*
 * Adds an optional subtitle and enabled and loading flags to the fields every item shares.
 */
package com.obdalio.more.settings.data.provider

interface BasicSettingsItemInfoProvider : SettingsItemInfoProvider {

    val subTitle: String?

    val isEnabled: Boolean

    val isLoading: Boolean

}

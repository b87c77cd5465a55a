package com.obdalio.myjumbo.new_screen

internal const val LOADED_FALLBACK_OPTION = "loaded_fallback_homepage"
internal const val HOMEPAGE_EXCEPTION = "fetch_homepage_failed"
/**
 * The unit is minutes; convert it before comparing with other time units.
 */
const val PROFILE_UPDATE_MINIMUM_DELAY_MINUTES = 45

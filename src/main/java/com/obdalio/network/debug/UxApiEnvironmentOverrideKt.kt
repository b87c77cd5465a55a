/*
 * Preference key under which the UX API override stores its chosen environment.
 */
@file:JvmName("UxApiEnvironmentOverrideKt")

package com.obdalio.network.debug

const val UX_API_PREFERENCES_KEY = "uxApiEnvironmentOverride"

/*
 * Ordinal of the app mode for which syncUserContext reports basket mode as off.
 */
@file:JvmName("DataDogLoggerKt")

package com.obdalio.datadog

internal const val PREFERENCES_BASKET_MODE_ORDINAL = 0

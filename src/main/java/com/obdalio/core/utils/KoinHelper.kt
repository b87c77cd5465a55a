package com.obdalio.core.utils

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Gives code outside Koin-aware classes access to Koin lookups.
 */
@Suppress("ObjectIsOfAllowedType")
object KoinHelper : KoinComponent {

    /** The Koin container, for callers that look up instances directly. */
    val koin: Koin
        get() = getKoin()
}

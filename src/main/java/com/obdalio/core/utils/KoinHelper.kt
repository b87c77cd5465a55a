package com.obdalio.core.utils

import org.koin.core.KoinComponent

/**
 * Gives code outside Koin-aware classes access to Koin lookups.
 */
@Suppress("ObjectIsOfAllowedType")
object KoinHelper : KoinComponent

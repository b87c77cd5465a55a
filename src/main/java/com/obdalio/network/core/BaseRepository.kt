package com.obdalio.network.core

/**
 * Common base of the repositories that call the UX API through Retrofit and return CallResults.
 */
abstract class BaseRepository

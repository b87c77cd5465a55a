package com.obdalio.search

/**
 * Private to this file; the L suffix makes it a Long.
 */
private const val PDP_SCREEN_CLOSE_DELAY = 500L

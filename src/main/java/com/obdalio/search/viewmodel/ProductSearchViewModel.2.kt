package com.obdalio.search.viewmodel

/**
 * Long constant of 500, tied by name to closing the PDP screen.
 */
private const val PDP_SCREEN_CLOSE_DELAY = 500L

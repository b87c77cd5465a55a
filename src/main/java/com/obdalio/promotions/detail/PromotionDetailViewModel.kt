package com.obdalio.promotions.detail

/**
 * Half a second in milliseconds, visible only in this file.
 */
private const val PCT_DELAY_MS = 500L

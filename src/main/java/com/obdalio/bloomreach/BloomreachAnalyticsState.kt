package com.obdalio.bloomreach

/**
 * State of bloomreach event holder on the Analytics layer
 */

object BloomreachAnalyticsState {
    /**
     * Shared across the process; null until first set and after restart.
     */
    var previousPType: String? = null
}

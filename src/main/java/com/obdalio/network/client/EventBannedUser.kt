package com.obdalio.network.client

/**
 * Holds the request as a string.
 */
data class EventBannedUser(val requestString: String)

package com.obdalio.network.client

import com.obdalio.network.client.error.ResultError

/**
 * Holds the request as a string, and the server's error (with the master account's e-mail).
 */
data class EventBannedUser(val requestString: String, val resultError: ResultError)

/*
 * Event data class holding a ResultError, which may be null.
 */
package com.obdalio.network.client

import com.obdalio.network.client.error.ResultError

data class EventClearSession(val resultError: ResultError?)

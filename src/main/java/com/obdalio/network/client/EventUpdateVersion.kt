/*
 * Event data class holding a required, non-null ResultError.
 */
package com.obdalio.network.client

import com.obdalio.network.client.error.ResultError

data class EventUpdateVersion(val resultError: ResultError)

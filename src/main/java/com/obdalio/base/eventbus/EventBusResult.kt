/*
 * Outcome values for bus events: a payload in Data, or bare Success or Failure.
 */
package com.obdalio.base.eventbus

sealed class EventBusResult {
    data class Data<T>(val data: T): EventBusResult()
    object Success: EventBusResult()
    object Failure: EventBusResult()
}

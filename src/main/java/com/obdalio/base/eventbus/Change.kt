package com.obdalio.base.eventbus

/**
 * Event telling subscribers that the item identified by [data] has changed.
 */
data class Change<T>(val data: T)

/*
 * Lifecycle of a network operation, used as NetworkState.status.
 */
package com.obdalio.network.client

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}

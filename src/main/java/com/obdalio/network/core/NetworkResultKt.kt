/*
 * Reads a StateFlow's current result synchronously, returning data only when it is Success.
 */
package com.obdalio.network.core

import kotlinx.coroutines.flow.StateFlow

fun <D> StateFlow<NetworkResult<D>>.dataOrNull(): D? {
    return when (val result = value) {
        is NetworkResult.Loading -> null
        is NetworkResult.Error -> null
        is NetworkResult.Success -> result.data
    }
}

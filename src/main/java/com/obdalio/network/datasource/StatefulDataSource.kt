/*
 * Contract for a data source that exposes its network state and can be invalidated.
 */
package com.obdalio.network.datasource

import androidx.lifecycle.LiveData
import com.obdalio.network.client.NetworkState

interface StatefulDataSource {
    val state: LiveData<NetworkState>
    fun invalidate()
}

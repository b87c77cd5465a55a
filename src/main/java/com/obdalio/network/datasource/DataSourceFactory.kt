package com.obdalio.network.datasource

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/**
 * A paging DataSource factory that also publishes the last data source it created, so callers can
 * follow that source's network state or invalidate it.
 */
abstract class DataSourceFactory<Key : Any, Value : Any> : DataSource.Factory<Key, Value>() {
    abstract val dataSource: LiveData<out StatefulDataSource>
}

/*
 * Builds paging data sources for store search results, giving each one the logger, the current
 * search option and a callback for the first page's result. Each new source is also published
 * through a LiveData so observers can reach the latest one.
 */
package com.obdalio.services.checkout.storefinder.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.datasource.DataSourceFactory
import com.obdalio.services.store.Store
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.checkout.storefinder.StoreListPageInfoResult

class StoreDataFactory(var searchOption: SearchOption, private val remoteLogger: RemoteLogger, private val onInitialResult: (SearchOption, StoreListPageInfoResult) -> Unit) : DataSourceFactory<Int, Store>() {
    override val dataSource = MutableLiveData<StoreDataSource>()

    override fun create(): DataSource<Int, Store> {
        // searchOption is read at creation, so changing it affects only sources created later,
        // such as after the current one is invalidated.
        StoreDataSource(remoteLogger, searchOption, onInitialResult).also {
            // postValue delivers on the main thread later, so observers may see the new source
            // only after it has been returned.
            dataSource.postValue(it)
            return it
        }
    }
}

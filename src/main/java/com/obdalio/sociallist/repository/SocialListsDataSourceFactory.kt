/*
 * Builds a fresh SocialListsDataSource whenever the paging library asks, with every instance
 * sharing one strategy and scope. Each new instance is published so observers can reach its state
 * and listCount.
 */
package com.obdalio.sociallist.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obdalio.sociallist.view.mylists.SocialListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Implementation of [DataSource.Factory] to instantiate lazily [SocialListsDataSource].
 */
class SocialListsDataSourceFactory(
    private val invocationStrategy: SocialListsDataSourceStrategy,
    private val scope: CoroutineScope
) : DataSource.Factory<Int, SocialListViewModel>() {
    val dataSource: MutableLiveData<SocialListsDataSource> = MutableLiveData()

    override fun create(): SocialListsDataSource {
        val dataSource = SocialListsDataSource(invocationStrategy, scope)
        // postValue lets create run off the main thread, and observers get the new source once the
        // main thread handles it.
        this.dataSource.postValue(dataSource)
        return dataSource
    }
}

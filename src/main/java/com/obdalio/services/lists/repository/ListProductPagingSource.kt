/*
 * Supplies the products of one list to the Paging library. Each load asks the repository for
 * loadSize items at the current key. A success becomes a page with counts of items before and
 * after it, and a failure becomes an error result.
 */
package com.obdalio.services.lists.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.datasource.StatefulDataSource
import com.obdalio.network.extensions.nextKey
import com.obdalio.network.extensions.prevKey
import com.obdalio.network.extensions.validKey
import com.obdalio.services.lists.data.SocialListProduct
import org.koin.core.component.KoinComponent

class ListProductPagingSource(
    private val listId: String,
    private val socialListsRepository: SocialListsRepository
) : PagingSource<Int, SocialListProduct>(), KoinComponent, StatefulDataSource {

    override val state: MutableLiveData<NetworkState> = MutableLiveData()

    override fun getRefreshKey(state: PagingState<Int, SocialListProduct>): Int? {
        // Every refresh restarts from key 0, whatever position was shown.
        return 0
    }

    /**
     * A failed call becomes LoadResult.Error carrying the call's exception.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SocialListProduct> {
        return when (val response = socialListsRepository.getProductListItems(listId, params.validKey(), params.loadSize)) {
            is CallResult.Success -> {
                val page = response.value
                // The key serves as the item offset. For example, total 100, key 20 and 20 items
                // leave 60 items after, while total 50, key 40 and 20 items would give minus 10,
                // clamped to 0.
                LoadResult.Page(
                    data = page.items,
                    prevKey = params.prevKey(),
                    nextKey = params.nextKey(page.total),
                    itemsBefore = params.validKey(),
                    itemsAfter = (page.total - params.validKey() - page.items.size).coerceAtLeast(0)
                )
            }
            is CallResult.Failure -> LoadResult.Error(response.exception)
        }
    }
}

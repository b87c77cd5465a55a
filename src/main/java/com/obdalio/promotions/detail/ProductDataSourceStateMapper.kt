/*
 * Maps a promotion product data source to its network-state LiveData, so its loading state can be
 * observed through a plain function.
 */
package com.obdalio.promotions.detail

import androidx.lifecycle.LiveData
import com.obdalio.network.client.NetworkState
import com.obdalio.promotions.PromotionProductDataSource

object ProductDataSourceStateMapper : (PromotionProductDataSource) -> LiveData<NetworkState> {
    override fun invoke(productDataSource: PromotionProductDataSource): LiveData<NetworkState> {
        return productDataSource.state
    }
}

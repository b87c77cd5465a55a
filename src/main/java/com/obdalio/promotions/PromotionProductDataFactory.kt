/*
 * Paging factory that builds one data source for its promotion on each create call and posts each
 * new source to dataSource, so observers can reach its state.
 */
package com.obdalio.promotions

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obdalio.services.product.data.ProductListItem

class PromotionProductDataFactory(private val promotionId: String) :
    DataSource.Factory<Int, ProductListItem>() {

    val dataSource = MutableLiveData<PromotionProductDataSource>()

    override fun create(): PromotionProductDataSource {
        return PromotionProductDataSource(promotionId).also {
            dataSource.postValue(it)
        }
    }
}

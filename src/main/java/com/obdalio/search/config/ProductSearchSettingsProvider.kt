/*
 * Supplies product search options and search config, taking the title from the constructor.
 */
package com.obdalio.search.config

import com.obdalio.search.SearchType
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.filters.ProductSearchOption

class ProductSearchSettingsProvider(
    private val title: String?,
    override val presetOptions: SearchOptions?
) : SearchSettingsProvider {

    /**
     * Computed on every read. A preset is copied with the title, and a null title becomes an empty
     * string. Without a preset, a new PRODUCTS search is built.
     */
    override val searchOptions: SearchOptions get() {
        return presetOptions?.copy(
            title = title.orEmpty()
        ) ?: SearchOptions(
            title = title.orEmpty(),
            searchType = SearchType.PRODUCTS
        )
    }

    /**
     * Derived from searchOptions, so a preset's skuList, enablePAT and orderId pass into
     * ProductSearchOption.
     */
    override val searchConfig: SearchConfig get() =
        searchOptions.run {
            ProductSearchOption(
                skuList = skuList,
                enablePAT = enablePAT,
                orderId = orderId
            )
        }
}

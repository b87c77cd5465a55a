/*
 * Holds one search response for Moshi; JSON key productLists fills suggestedLists, which defaults
 * to SuggestedLists(), and advertisements defaults to null when absent.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    val products: ProductListPage,
    val filters: Filters,
    val horizontalFilters: HorizontalFilters,
    val sortOptions: SortOptions,
    @Json(name = "productLists")
    val suggestedLists: SuggestedLists = SuggestedLists(),
    val header: SearchHeader?,
    val advertisements: WeavableAds? = null,
)

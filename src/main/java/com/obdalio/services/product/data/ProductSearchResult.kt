/*
 * Holds one product search response: the required products page and header, plus filters, sort
 * options, suggested lists and advertisements that fall back to defaults when absent.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchResult(
  val products: ProductListPage,
  val filters: Filters = Filters(),
  val horizontalFilters: HorizontalFilters = HorizontalFilters(),
  val sortOptions: SortOptions = SortOptions(),
  @Json(name = "productLists") val suggestedLists: SuggestedLists = SuggestedLists(),
  val header: SearchHeader?,
  val advertisements: WeavableAds? = null
)

/*
 * Declares a suspending lookup of autocomplete suggestions for a query, returning them wrapped in
 * a CallResult.
 */
package com.obdalio.services.product.datasource

import com.obdalio.network.core.CallResult
import com.obdalio.services.product.models.ProductAutocompleteSuggestionModel

interface ProductDataSource {
    suspend fun getAutocompleteTerms(query: String): CallResult<List<ProductAutocompleteSuggestionModel>>
}

/*
 * Maps a GraphQL search-suggestions result to autocomplete suggestion models.
 */
package com.obdalio.services.product.mappers

import com.obdalio.graphql.SearchSuggestionsQuery
import com.obdalio.services.product.models.ProductAutocompleteSuggestionModel

fun SearchSuggestionsQuery.Data.toModel(): List<ProductAutocompleteSuggestionModel>? {
    // Null keywords are dropped; a missing suggestions block or keyword list returns null, not an
    // empty list.
    return this.searchSuggestions?.keywords?.filterNotNull()?.map { keyword ->
        ProductAutocompleteSuggestionModel(keyword.query, keyword.displayText)
    }
}

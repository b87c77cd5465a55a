/*
 * Maps a search-suggestions GraphQL response to autocomplete models. It drops null keywords and
 * returns null when suggestions or keywords are missing.
 */
package com.obdalio.services.recipe.mappers

import com.obdalio.graphql.SearchSuggestionsQuery
import com.obdalio.services.recipe.data.RecipeAutocompleteSuggestionModel

fun SearchSuggestionsQuery.Data.toModel(): List<RecipeAutocompleteSuggestionModel>? {
    return searchSuggestions?.keywords?.filterNotNull()?.map {
        RecipeAutocompleteSuggestionModel(it.query, it.displayText)
    }
}

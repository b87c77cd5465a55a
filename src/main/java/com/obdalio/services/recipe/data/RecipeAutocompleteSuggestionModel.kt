/*
 * Pairs a query string with the text shown for that autocomplete suggestion.
 */
package com.obdalio.services.recipe.data

data class RecipeAutocompleteSuggestionModel(
    val query: String,
    val displayText: String,
)

/*
 * Holds one autocomplete suggestion: the query to run and its display text.
 */
package com.obdalio.services.product.models

data class ProductAutocompleteSuggestionModel(val query: String, val displayText: String)

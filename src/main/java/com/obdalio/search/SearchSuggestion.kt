/*
 * Pairs suggestion text with an optional deeplink, which defaults to null.
 */
package com.obdalio.search

data class SearchSuggestion(val suggestion: String, val deeplink: String? = null)

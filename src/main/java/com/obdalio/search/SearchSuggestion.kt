package com.obdalio.search

/**
 * deeplink defaults to null, so a suggestion may carry only text.
 */
internal data class SearchSuggestion(val suggestion: String, val deeplink: String? = null)

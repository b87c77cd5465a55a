/*
 * Holds the parameter keys that search analytics code puts into event bundles. They cover queries,
 * suggestions, product counts, catalogs, notes and lists, so each key is spelled in one place.
 */
package com.obdalio.search

object EventParams {
    const val ENTERED_QUERY = "aq"
    const val SEARCH_SUGGESTION_TERM = "search_suggestion_term"
    const val SEARCH_SUGGESTION_COUNT = "search_suggestion_count"
    const val SEARCH_SUGGESTION_POSITION = "search_suggestion_position"
    const val EVENT = "event"
    const val SEARCH_TERM = "search_term"
    const val SEARCH_METHOD = "search_method"
    const val SEARCH_SUGGESTION_SELECTED = "q"
    const val PRODUCT_AMOUNT = "product_amount"
    const val CATALOGS = "catalogs"

    const val NOTE = "note_text"

    const val ASSISTANCE_PRODUCT_ID = "assistance_product_id"
    const val LIST_ID = "list_id"
    const val TITLE = "title"
    const val LIST_NAME = "list_name"
    const val LOCATION_TYPE = "location_type"

}

/*
 * String labels shared by search code; being const vals, they are inlined into each using class at
 * compile time.
 */
package com.obdalio.search

object Values {
    const val SEARCH = "search"
    const val QUERY = "query"
    const val FILTER = "filter"
    const val MORE = "meer" //"More"
    const val POWER_FILTER = "smart filter"
    const val SUGGESTION = "suggestion"
    const val SEARCH_SUGGESTION = "search_suggestion"
    const val ATB_TYPE_VALUE = "basket note"
}

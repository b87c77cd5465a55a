/*
 * Lists the two search kinds; Searcher.getSearcher maps each to an implementation.
 */
package com.obdalio.search

/** @suppress */
enum class SearchType {
    PRODUCTS, RECIPES
}

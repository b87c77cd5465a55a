/*
 * Holds analytics screen-name strings; each is a compile-time constant, so Kotlin inlines the
 * value at every use site.
 */
package com.obdalio.legacy.ui.analytics

/** Legacy screen names used in analytics. */
object ScreenName {
    const val MOST_ORDERED: String = "meest bestelde producten"
    const val CHANGE_ORDER: String = "wijzig bestelling"
    const val PRODUCTS_FROM_ORDER: String = "producten uit bestelling"
    const val SEARCH_RESULT: String = "zoekresultaat"
    const val RECIPE_DETAIL: String = "recepten detail"
}

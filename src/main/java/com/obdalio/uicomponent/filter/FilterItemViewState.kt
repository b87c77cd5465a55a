/*
 * Selectable filter row state whose display span and enabled flag are computed once, at
 * construction.
 */
package com.obdalio.uicomponent.filter

class FilterItemViewState(
    val title: String,
    val dimension: String,
    val count: String,
    val active: Boolean,
    val filter: String,
    isThematicAisle: Boolean = false
) : FilterViewState() {
    val titleAndQuantity = createTitleAndQuantitySpan(title, count, isThematicAisle)

    /**
     * Enabled unless count is exactly the text "0" and the row is not a thematic aisle.
     */
    val enabled: Boolean = count != "0" || isThematicAisle
}

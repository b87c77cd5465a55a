/*
 * Expander row state whose mutable expanded flag survives view recycling.
 */
package com.obdalio.uicomponent.filter

class FilterMoreViewState(
    val title: String,
    var expanded: Boolean,
    val underlyingItems: List<FilterItemViewState>
) : FilterViewState()

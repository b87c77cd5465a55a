/*
 * Group header row state, handed whole to the header's data binding.
 */
package com.obdalio.uicomponent.filter

class FilterGroupViewState(
    val title: String,
    val dimension: String,
    val active: Boolean = false
) : FilterViewState()

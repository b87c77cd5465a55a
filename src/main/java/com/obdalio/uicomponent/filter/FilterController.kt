/*
 * Contract to show the filter options, optionally for one category, or to hide them.
 */
package com.obdalio.uicomponent.filter

interface FilterController {
    fun showFilterOptions(category: String? = null)

    fun hideFilterOptions()
}

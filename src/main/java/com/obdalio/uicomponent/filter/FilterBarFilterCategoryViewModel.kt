/*
 * A bar item for one tappable category, such as sorting or an inactive filter group.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.uicomponent.R

class FilterBarFilterCategoryViewModel(
    val title: String,
    val onClick: () -> Unit
) : FilterBarItemViewModel {
    override val layoutId = R.layout.item_filter_bar_category
}

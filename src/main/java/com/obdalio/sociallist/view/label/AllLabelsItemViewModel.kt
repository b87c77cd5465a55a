/*
 * Wraps a single mutable label title for a clickable list item.
 */
package com.obdalio.sociallist.view.label

import com.obdalio.base.core.BaseViewModel
import com.obdalio.uicomponent.interfaces.ItemClickable

data class AllLabelsItemViewModel(
    var title: String
) : BaseViewModel, ItemClickable

/*
 * Pairs list text with its marker, which is a 1-based number or a fixed bullet.
 */
package com.obdalio.contentpage.views.lists

import com.obdalio.base.core.BaseViewModel
import com.obdalio.service.contentpage.api.dto.ListType

class ListItemViewModel(
    val text: String,
    listType: ListType,
    position: Int
) : BaseViewModel {

    val marker = when (listType) {
        // Position 0 gives "1" and position 4 gives "5".
        ListType.NUMBERS -> (position + 1).toString()
        else -> "\u2022"
    }
}

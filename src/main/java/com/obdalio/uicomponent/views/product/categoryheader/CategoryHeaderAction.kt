/*
 * Holds a header action's label and type, and the callback that handles it.
 */
package com.obdalio.uicomponent.views.product.categoryheader

import com.obdalio.base.core.Text

data class CategoryHeaderAction(
    val title: Text,
    val type: CategoryHeaderActionType,
    val action: (CategoryHeaderActionType, String?) -> Unit,
)

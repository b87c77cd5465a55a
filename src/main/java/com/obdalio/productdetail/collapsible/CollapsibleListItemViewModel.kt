/*
 * Base for collapsible product-detail list rows: each subclass supplies its layout and title, and
 * shares one collapse-state object.
 */
package com.obdalio.productdetail.collapsible

import androidx.annotation.LayoutRes
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.views.CollapsibleViewModel

abstract class CollapsibleListItemViewModel(
    @LayoutRes override val layoutId: Int,
    isCollapsed: Boolean = true
) : ListItemViewModel {
    /**
     * Built once per item from the constructor flag, so the open or closed state lives with this
     * instance.
     */
    val state = CollapsibleViewModel(
        isCollapsed = isCollapsed
    )

    abstract val title: String
}

/*
 * A list item that shows the swipe banner wrapper layout.
 */
package com.obdalio.groceries.product

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R

class SwipeBannerItem : ListItemViewModel {
    override val layoutId = R.layout.view_swipe_banner_wrapper
    /**
     * Both checks return false, so list diffing treats every banner as a new, changed item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = false
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = false
}

/*
 * Footer row with no data; both diff checks return true for any other item, whatever its type.
 */
package com.obdalio.promotions

import com.obdalio.base.core.ListItemViewModel

internal class PromotionFooterViewModel : ListItemViewModel {

    override val layoutId: Int = R.layout.listitem_promotion_footer

    override fun isSameContentsAs(newItem: ListItemViewModel) = true
    override fun isSameItemAs(newItem: ListItemViewModel) = true
}

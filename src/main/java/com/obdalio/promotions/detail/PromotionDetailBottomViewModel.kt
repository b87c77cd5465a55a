/*
 * Supplies a list item, bound to promotion_detail_bottom_view, that carries a Text.
 */
package com.obdalio.promotions.detail

import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.promotions.R

class PromotionDetailBottomViewModel(val text: Text) : BaseArchViewModel(), ListItemViewModel {

    override val layoutId: Int
        get() = R.layout.promotion_detail_bottom_view

    /**
     * Any two instances count as the same item with the same contents, because the text is not
     * compared.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is PromotionDetailBottomViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is PromotionDetailBottomViewModel
    }
}

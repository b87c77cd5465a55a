/*
 * Backs the header row of a promotions list and emits a one-shot event when upcoming promotions
 * are picked.
 */
package com.obdalio.promotions

import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.view.SingleLiveEvent

class PromotionTabTopViewModel(
    val validityPeriod: String?,
    val nextPromotionsSubtitle: String,
    val nextPromotionsExist: Boolean
) : BaseArchViewModel(), ListItemViewModel {

    val navigateToFuturePromotions = SingleLiveEvent<Boolean>()
    fun nextPromotionSelected() {
        navigateToFuturePromotions.value = true
    }

    override val layoutId get() = R.layout.promotion_section_top_view
    /**
     * Both checks return false, so list diffing treats this row as a new item every time.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = false
    override fun isSameContentsAs(newItem: ListItemViewModel) = false
}

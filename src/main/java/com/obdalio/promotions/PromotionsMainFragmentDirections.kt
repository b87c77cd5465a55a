/*
 * Builds the navigation action that opens the promotion detail screen. Callers only receive the
 * NavDirections returned by the companion factory; they never see the private data class.
 */
package com.obdalio.promotions

import android.os.Bundle
import androidx.navigation.NavDirections

class PromotionsMainFragmentDirections private constructor() {
    private data class ActionToPromotionDetail(val promotionId: String, val tabTitle: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_to_promotion_detail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("promotionId", promotionId)
                // A null tabTitle is still written under its key, as a null string.
                result.putString("tabTitle", tabTitle)
                return result
            }
    }

    companion object {
        fun actionToPromotionDetail(promotionId: String, tabTitle: String? = null): NavDirections = ActionToPromotionDetail(promotionId, tabTitle)
    }
}

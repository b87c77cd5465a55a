package com.obdalio.promotions.future

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.promotions.R

class FuturePromotionsFragmentDirections private constructor() {
  private data class ActionToPromotionDetail(
    val promotionId: String,
    val tabTitle: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_promotion_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("promotionId", this.promotionId)
      // The tab title is written even when null, so its key is always present in the arguments.
      result.putString("tabTitle", this.tabTitle)
      return result
    }
  }

  companion object {
    /**
     * Returns NavDirections, so callers see only the action id and the arguments bundle.
     */
    fun actionToPromotionDetail(
      promotionId: String,
      tabTitle: String?
    ): NavDirections = ActionToPromotionDetail(promotionId, tabTitle)
  }
}

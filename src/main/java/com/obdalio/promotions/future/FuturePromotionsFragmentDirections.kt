package com.obdalio.promotions.future

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.promotions.R
import com.obdalio.services.promotion.Promotion
import java.io.Serializable

class FuturePromotionsFragmentDirections private constructor() {
  private data class ActionToPromotionDetail(
    val promotion: Promotion?,
    val collapsibleViewTitleText: String?,
    val tabTitle: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_promotion_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // promotion may be null. The nullable casts still write the key, so it is present even
      // without a value.
      if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
        result.putParcelable("promotion", this.promotion as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
        result.putSerializable("promotion", this.promotion as Serializable?)
      } else {
        throw UnsupportedOperationException(Promotion::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Both titles are written even when null, so their keys are always present in the arguments.
      result.putString("collapsibleViewTitleText", this.collapsibleViewTitleText)
      result.putString("tabTitle", this.tabTitle)
      return result
    }
  }

  companion object {
    /**
     * Returns NavDirections, so callers see only the action id and the arguments bundle.
     */
    fun actionToPromotionDetail(
      promotion: Promotion?,
      collapsibleViewTitleText: String?,
      tabTitle: String?
    ): NavDirections = ActionToPromotionDetail(promotion, collapsibleViewTitleText, tabTitle)
  }
}

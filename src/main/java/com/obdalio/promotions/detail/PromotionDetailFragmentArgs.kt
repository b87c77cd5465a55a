/*
 * Holds the promotion detail screen's arguments: a required promotionId and an optional tabTitle.
 * It converts them to and from a Bundle or SavedStateHandle under the keys "promotionId" and
 * "tabTitle". Both readers apply the same rules, so values written by toBundle or
 * toSavedStateHandle read back equal.
 */
package com.obdalio.promotions.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromotionDetailFragmentArgs(
  val promotionId: String,
  val tabTitle: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("promotionId", this.promotionId)
    // A null tabTitle is still stored under its key, and the readers map it back to null.
    result.putString("tabTitle", this.tabTitle)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("promotionId", this.promotionId)
    result.set("tabTitle", this.tabTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionDetailFragmentArgs {
      bundle.setClassLoader(PromotionDetailFragmentArgs::class.java.classLoader)
      val __promotionId : String?
      if (bundle.containsKey("promotionId")) {
        __promotionId = bundle.getString("promotionId")
        if (__promotionId == null) {
          throw IllegalArgumentException("Argument \"promotionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionId\" is missing and does not have an android:defaultValue")
      }
      val __tabTitle : String?
      if (bundle.containsKey("tabTitle")) {
        __tabTitle = bundle.getString("tabTitle")
      } else {
        __tabTitle = null
      }
      return PromotionDetailFragmentArgs(__promotionId, __tabTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionDetailFragmentArgs {
      val __promotionId : String?
      if (savedStateHandle.contains("promotionId")) {
        // Follows the same rules as fromBundle: a missing or null promotionId throws.
        __promotionId = savedStateHandle["promotionId"]
        if (__promotionId == null) {
          throw IllegalArgumentException("Argument \"promotionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionId\" is missing and does not have an android:defaultValue")
      }
      val __tabTitle : String?
      if (savedStateHandle.contains("tabTitle")) {
        __tabTitle = savedStateHandle["tabTitle"]
      } else {
        __tabTitle = null
      }
      return PromotionDetailFragmentArgs(__promotionId, __tabTitle)
    }
  }
}

/*
 * Converts the arguments of the future-promotions screen to and from a Bundle. toBundle stores
 * nextPromotions as a Parcelable or a Serializable, depending on which of the two PromotionPeriod
 * implements, and stores tabTitle as a string. fromBundle reads the same two keys back and throws
 * if either key is missing or nextPromotions is null, so both methods must keep the key strings
 * identical.
 */
package com.obdalio.promotions.future

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obdalio.promotions.data.PromotionPeriod
import java.io.Serializable

data class FuturePromotionsFragmentArgs(
        val nextPromotions: PromotionPeriod,
        val tabTitle: String?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, and Parcelable takes
    // precedence when PromotionPeriod implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(PromotionPeriod::class.java)) {
      result.putParcelable("nextPromotions", this.nextPromotions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromotionPeriod::class.java)) {
      result.putSerializable("nextPromotions", this.nextPromotions as Serializable)
    } else {
      throw UnsupportedOperationException(PromotionPeriod::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("tabTitle", this.tabTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FuturePromotionsFragmentArgs {
      // Setting the class loader lets the bundle resolve the app's PromotionPeriod class when it
      // unmarshals the stored value.
      bundle.classLoader = FuturePromotionsFragmentArgs::class.java.classLoader
      val __nextPromotions : PromotionPeriod?
      if (bundle.containsKey("nextPromotions")) {
        if (Parcelable::class.java.isAssignableFrom(PromotionPeriod::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionPeriod::class.java)) {
          __nextPromotions = bundle.get("nextPromotions") as PromotionPeriod?
        } else {
          throw UnsupportedOperationException(PromotionPeriod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__nextPromotions == null) {
          throw IllegalArgumentException("Argument \"nextPromotions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nextPromotions\" is missing and does not have an android:defaultValue")
      }
      // tabTitle may be null but its key must exist; toBundle always writes it, because putString
      // stores null values too.
      val __tabTitle : String?
      if (bundle.containsKey("tabTitle")) {
        __tabTitle = bundle.getString("tabTitle")
      } else {
        throw IllegalArgumentException("Required argument \"tabTitle\" is missing and does not have an android:defaultValue")
      }
      return FuturePromotionsFragmentArgs(__nextPromotions, __tabTitle)
    }
  }
}

/*
 * Builds the navigation directions for adding products to a social list. The companion factory
 * wraps the products and location in a private NavDirections data class. Its arguments getter
 * packs them into a new Bundle under "products" and "atlLocation" each time it is read.
 */
package com.obdalio.promotions.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.promotions.R
import java.io.Serializable

class PromotionDetailFragmentDirections private constructor() {
  private data class ActionAddProductToSocialList(
    val products: ProductParcelableList,
    val atlLocation: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_add_product_to_social_list

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check uses the declared class rather than the instance, so every call takes the same
      // branch. A type that is neither Parcelable nor Serializable throws only when arguments are
      // read, not when the directions are built.
      if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
        result.putParcelable("products", this.products as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
        result.putSerializable("products", this.products as Serializable)
      } else {
        throw UnsupportedOperationException(ProductParcelableList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("atlLocation", this.atlLocation)
      return result
    }
  }

  companion object {
    fun actionAddProductToSocialList(products: ProductParcelableList, atlLocation: String):
        NavDirections = ActionAddProductToSocialList(products, atlLocation)
  }
}

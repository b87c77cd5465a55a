/*
 * Builds the action that adds products to a social list. The companion factory stores a product
 * list and an atlLocation string. The arguments getter packs both into a fresh Bundle each time it
 * is read.
 */
package com.obdalio.groceries.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.groceries.R
import java.io.Serializable

class ProductListFragmentDirections private constructor() {
  private data class ActionAddProductToSocialList(
    val products: ProductParcelableList,
    val atlLocation: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_add_product_to_social_list

    override val arguments: Bundle get() {
      val result = Bundle()
      // The products go in as a Parcelable if the type allows it, otherwise as a Serializable,
      // otherwise the getter throws.
      if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
        result.putParcelable("products", this.products as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
        result.putSerializable("products", this.products as Serializable)
      } else {
        throw UnsupportedOperationException("${ProductParcelableList::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // Added only after the products branch succeeds, so a throwing read never returns a
      // half-filled bundle.
      result.putString("atlLocation", this.atlLocation)
      return result
    }
  }

  companion object {
    fun actionAddProductToSocialList(products: ProductParcelableList, atlLocation: String):
        NavDirections = ActionAddProductToSocialList(products, atlLocation)
  }
}

/*
 * Navigation directions for leaving the basket to add products to a social list. The companion
 * factory wraps the products and location in a NavDirections whose action id and argument Bundle
 * are read by the navigation component.
 */
package com.obdalio.feature.basket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import java.io.Serializable

class BasketFragmentDirections private constructor() {
  private data class ActionAddProductToSocialList(
    val products: ProductParcelableList,
    val atlLocation: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_add_product_to_social_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The product list is stored as Parcelable if its class implements it, otherwise as
        // Serializable; a class that implements neither makes reading arguments throw.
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

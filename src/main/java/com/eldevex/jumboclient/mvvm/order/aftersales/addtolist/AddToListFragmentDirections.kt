/*
 * Builds the navigation action to the add_product_to_list destination, carrying the products and a
 * location string. The class can't be instantiated, so the companion factory is the only way to
 * get the action. Its arguments are assembled into a Bundle on each read.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.addtolist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.legacy.ui.R
import java.io.Serializable

class AddToListFragmentDirections private constructor() {
  private data class AddProductToList(val products: ProductParcelableList,
      val atlLocation: String = "aftersales") : NavDirections {
    override val actionId: Int = R.id.add_product_to_list

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // ProductParcelableList is fixed, so the same branch runs on every call; a type implementing
      // both interfaces goes the Parcelable way.
      if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
        result.putParcelable("products", this.products as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
        result.putSerializable("products", this.products as Serializable)
      } else {
        throw UnsupportedOperationException(ProductParcelableList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Holds "aftersales" unless the caller passes another location.
      result.putString("atlLocation", this.atlLocation)
      return result
    }
  }

  companion object {
    fun addProductToList(products: ProductParcelableList, atlLocation: String = "aftersales"): NavDirections =
        AddProductToList(products, atlLocation)
  }
}

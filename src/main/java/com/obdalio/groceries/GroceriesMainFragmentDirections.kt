/*
 * Builds the navigation actions that lead away from the groceries screen. The companion's factory
 * methods return private NavDirections that hold the arguments and expose actionId and arguments
 * to the navigation controller. A fresh Bundle is built each time arguments is read, and
 * searchOption is stored as a Parcelable or a Serializable depending on its class.
 */
package com.obdalio.groceries

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.services.product.filters.ProductSearchOption
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class GroceriesMainFragmentDirections private constructor() {
  private data class ActionToSubcategories(
    val searchOption: ProductSearchOption
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_subcategories
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val __outBundle__ = Bundle()
        // The check runs on the declared class, not the instance, so the same branch is taken on
        // every call. If the class implements neither interface, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
          __outBundle__.putParcelable("searchOption", this.searchOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
          __outBundle__.putSerializable("searchOption", this.searchOption as Serializable)
        } else {
          throw UnsupportedOperationException(ProductSearchOption::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle__
      }
  }

  private data class ActionGroceriesToProductlist(
    val searchOption: ProductSearchOption,
    val categoryTitle: String? = null,
    val filters: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_groceries_to_productlist
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val __outBundle__ = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
          __outBundle__.putParcelable("searchOption", this.searchOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
          __outBundle__.putSerializable("searchOption", this.searchOption as Serializable)
        } else {
          throw UnsupportedOperationException(ProductSearchOption::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null title or null filters are still stored under their keys, so the receiving side
        // finds the keys present with null values.
        __outBundle__.putString("categoryTitle", this.categoryTitle)
        __outBundle__.putString("filters", this.filters)
        return __outBundle__
      }
  }

  companion object {
    fun actionToSubcategories(searchOption: ProductSearchOption): NavDirections =
        ActionToSubcategories(searchOption)

    fun actionGroceriesToProductlist(
      searchOption: ProductSearchOption,
      categoryTitle: String? = null,
      filters: String? = null
    ): NavDirections = ActionGroceriesToProductlist(searchOption, categoryTitle, filters)
  }
}

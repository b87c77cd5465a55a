/*
 * Builds the navigation action to subcategories. The companion factory wraps a search option in a
 * private NavDirections. Its arguments getter builds a new Bundle on each read and stores the
 * option under the key searchOption, as a Parcelable or a Serializable depending on the option's
 * type.
 */
package com.obdalio.groceries.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.groceries.R
import com.obdalio.services.product.filters.ProductSearchOption
import java.io.Serializable

class CategoryFragmentDirections private constructor() {
  private data class ActionToSubcategories(
    val searchOption: ProductSearchOption
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_subcategories

    override val arguments: Bundle get() {
      val result = Bundle()
      // This tests the class rather than the instance, so every read takes the same branch for
      // ProductSearchOption.
      if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
        result.putParcelable("searchOption", this.searchOption as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
        result.putSerializable("searchOption", this.searchOption as Serializable)
      } else {
        // Reached only if the type is neither Parcelable nor Serializable, in which case every
        // read of arguments throws.
        throw UnsupportedOperationException("${ProductSearchOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToSubcategories(searchOption: ProductSearchOption): NavDirections =
        ActionToSubcategories(searchOption)
  }
}

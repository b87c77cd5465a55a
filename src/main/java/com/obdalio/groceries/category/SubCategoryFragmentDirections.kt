/*
 * Builds NavDirections objects that pair a navigation action id from R.id with a Bundle of
 * arguments for that action. The companion functions are the only way to get them, since the outer
 * class has a private constructor and both action classes are private. The arguments bundle is
 * built fresh on every read.
 */
package com.obdalio.groceries.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.groceries.R
import com.obdalio.services.product.filters.ProductSearchOption
import java.io.Serializable

class SubCategoryFragmentDirections private constructor() {
    private data class ActionToSubcategories(
        val searchOption: ProductSearchOption
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_subcategories

        /**
         * Throws UnsupportedOperationException if ProductSearchOption is neither Parcelable nor
         * Serializable, so that case fails only when the arguments are read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                result.putParcelable("searchOption", this.searchOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                result.putSerializable("searchOption", this.searchOption as Serializable)
            } else {
                throw UnsupportedOperationException(ProductSearchOption::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * All three values are optional. A null value is still put into the bundle as a null entry
     * rather than being left out.
     */
    private data class ActionToProductlist(
        val searchOption: ProductSearchOption? = null,
        val categoryTitle: String? = null,
        val filters: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_productlist

        override val arguments: Bundle get() {
            val result = Bundle()
            // Unlike ActionToSubcategories, a ProductSearchOption that is neither Parcelable nor
            // Serializable is not an error here; searchOption is simply left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                result.putParcelable("searchOption", this.searchOption as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                result.putSerializable("searchOption", this.searchOption as Serializable?)
            }
            result.putString("categoryTitle", this.categoryTitle)
            result.putString("filters", this.filters)
            return result
        }
    }

    companion object {
        fun actionToSubcategories(searchOption: ProductSearchOption): NavDirections =
                ActionToSubcategories(searchOption)

        fun actionToProductlist(
            searchOption: ProductSearchOption? = null,
            categoryTitle: String? = null,
            filters: String? = null
        ): NavDirections = ActionToProductlist(searchOption, categoryTitle, filters)
    }
}

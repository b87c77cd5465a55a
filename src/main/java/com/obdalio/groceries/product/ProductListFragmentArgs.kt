/*
 * Holds the three optional arguments of the product list screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "searchOption", "categoryTitle" and "filters". The
 * to- methods always write both strings, but write the search option only when ProductSearchOption
 * implements Parcelable or Serializable, which is checked by reflection at runtime. The from-
 * methods read each key if it is present and otherwise use null, so a round trip keeps all three
 * values.
 */
package com.obdalio.groceries.product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.product.filters.ProductSearchOption
import java.io.Serializable

/**
 * Every property defaults to null, so an empty Bundle or handle produces an instance equal to
 * ProductListFragmentArgs().
 */
data class ProductListFragmentArgs(
    val searchOption: ProductSearchOption? = null,
    val categoryTitle: String? = null,
    val filters: String? = null,
) : NavArgs {
    /**
     * Parcelable is tested first, so a type that implements both interfaces is stored with
     * putParcelable. If it implements neither, the key is not written and fromBundle later returns
     * null for it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
            result.putParcelable("searchOption", this.searchOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
            result.putSerializable("searchOption", this.searchOption as Serializable?)
        }
        result.putString("categoryTitle", this.categoryTitle)
        result.putString("filters", this.filters)
        return result
    }

    /**
     * Uses the same Parcelable-first order as toBundle, and set stores a null search option under
     * its key as well.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
            result.set("searchOption", this.searchOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
            result.set("searchOption", this.searchOption as Serializable?)
        }
        result.set("categoryTitle", this.categoryTitle)
        result.set("filters", this.filters)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // The bundle's class loader is set to this class's loader so that it can unparcel
            // ProductSearchOption when the value is read.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
            val __searchOption: ProductSearchOption?
            if (bundle.containsKey("searchOption")) {
                if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java) || Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                    // bundle.get returns the stored object as it is, and the cast throws
                    // ClassCastException if that object is some other type.
                    __searchOption = bundle.get("searchOption") as ProductSearchOption?
                } else {
                    throw UnsupportedOperationException(ProductSearchOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchOption = null
            }
            val __categoryTitle : String?
            if (bundle.containsKey("categoryTitle")) {
                __categoryTitle = bundle.getString("categoryTitle")
            } else {
                __categoryTitle = null
            }
            val __filters : String?
            if (bundle.containsKey("filters")) {
                __filters = bundle.getString("filters")
            } else {
                __filters = null
            }
            return ProductListFragmentArgs(__searchOption, __categoryTitle, __filters)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductListFragmentArgs {
            val __searchOption: ProductSearchOption?
            if (savedStateHandle.contains("searchOption")) {
                if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java))
                        {
                    // The generic get does an unchecked cast, so a value of the wrong type fails
                    // only when the field is later used as a ProductSearchOption.
                    __searchOption =
                        savedStateHandle.get<ProductSearchOption?>("searchOption")
                } else {
                    throw UnsupportedOperationException("${ProductSearchOption::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchOption = null
            }
            val __categoryTitle : String?
            if (savedStateHandle.contains("categoryTitle")) {
                __categoryTitle = savedStateHandle.get<String?>("categoryTitle")
            } else {
                __categoryTitle = null
            }
            val __filters : String?
            if (savedStateHandle.contains("filters")) {
                __filters = savedStateHandle.get<String?>("filters")
            } else {
                __filters = null
            }
            return ProductListFragmentArgs(__searchOption, __categoryTitle, __filters)
        }
    }
}

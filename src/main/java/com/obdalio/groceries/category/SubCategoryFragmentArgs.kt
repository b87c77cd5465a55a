/*
 * Carries one required searchOption value between a SubCategoryFragmentArgs object, an Android
 * Bundle and a SavedStateHandle, always under the key "searchOption". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back and
 * rebuild the object. Each direction first checks at runtime whether ProductSearchOption is
 * Parcelable, then whether it is Serializable, and throws UnsupportedOperationException if it is
 * neither. The readers throw IllegalArgumentException when the key is missing or holds null, so a
 * round trip succeeds only for a non-null value.
 */
package com.obdalio.groceries.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.product.filters.ProductSearchOption
import java.io.Serializable

data class SubCategoryFragmentArgs(
    val searchOption: ProductSearchOption
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type implementing both is stored with
     * putParcelable. The cast cannot fail once the matching check has passed.
     */
    fun toBundle(): Bundle {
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

    /**
     * Mirrors toBundle with the same key and the same Parcelable-then-Serializable order, so
     * fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
            result.set("searchOption", this.searchOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
            result.set("searchOption", this.searchOption as Serializable)
        } else {
            throw UnsupportedOperationException(ProductSearchOption::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubCategoryFragmentArgs {
            // Uses this class's loader so that Parcelable values of the app's own classes can be
            // found when the bundle is unpacked. Without it, reading the value may fail to resolve
            // the class.
            bundle.classLoader = SubCategoryFragmentArgs::class.java.classLoader
            val __searchOption : ProductSearchOption?
            if (bundle.containsKey("searchOption")) {
                if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                    // The key can exist with a null value, so the result is read as nullable and
                    // checked next. A stored value of some other type fails this cast with
                    // ClassCastException.
                    __searchOption = bundle.get("searchOption") as ProductSearchOption?
                    if (__searchOption == null) {
                        throw IllegalArgumentException("Argument \"searchOption\" is marked as non-null but was passed a null"
                                + " value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProductSearchOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchOption\" is missing and does not" +
                        " have an android:defaultValue")
            }
            return SubCategoryFragmentArgs(__searchOption)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubCategoryFragmentArgs {
            val __searchOption : ProductSearchOption?
            if (savedStateHandle.contains("searchOption")) {
                if (Parcelable::class.java.isAssignableFrom(ProductSearchOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductSearchOption::class.java)) {
                    // Because contains already passed, a null here means a null was stored, not
                    // that the key is absent.
                    __searchOption = savedStateHandle["searchOption"]
                    if (__searchOption == null) {
                        throw IllegalArgumentException("Argument \"searchOption\" is marked as non-null but was passed a null"
                                + " value")
                    }
                } else {
                    throw UnsupportedOperationException(ProductSearchOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchOption\" is missing and does not" +
                        " have an android:defaultValue")
            }
            return SubCategoryFragmentArgs(__searchOption)
        }
    }
}
